/*
 * Reports any Throwable to DealVoucherCallback as the fixed failure message and ignores its
 * details.
 */
package app.request

import app.presenter.DealVoucherCallback

internal class ErrorHandler9(private val callback: DealVoucherCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
