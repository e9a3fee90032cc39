/*
 * Drops the Throwable, and the repository's view, if set, gets one fixed failure message.
 */
package app.request

class OnErrorReference(private val receiver: RequestRepository) : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        receiver.view?.onError("Request failed, Please try again")
    }

}
