/*
 * Reports any failure through the loader's callback, skipped when it is null.
 */
package app.request

class OnErrorRef(private val handler: HomeDataLoader): Function1<Throwable, Unit> {
    override fun invoke(p: Throwable) {
        handler.callback?.onError("Request failed, Please try again")
    }
}
