/*
 * Drops the Throwable, and the repository's callback, if set, gets one fixed failure message.
 */
package app.request

class OnErrorReferenceB(private val receiver: OffersRepository) : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        receiver.callback?.onError("Request failed, Please try again")
    }

}
