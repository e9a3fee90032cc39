/*
 * Reports any Throwable to VoucherListCallback as the fixed failure message and ignores its
 * details.
 */
package app.request

import app.presenter.VoucherListCallback

class ErrorHandler7(private val callback: VoucherListCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
