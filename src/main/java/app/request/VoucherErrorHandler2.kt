/*
 * Reports any Throwable to receiver's searchView as a fixed message, doing nothing when searchView
 * is null.
 */
package app.request

class VoucherErrorHandler2(private val receiver: HomeDataLoader) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        receiver.searchView?.onError("Request failed, Please try again")
    }

}
