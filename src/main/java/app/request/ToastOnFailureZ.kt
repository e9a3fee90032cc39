/*
 * Function handler that ignores the Throwable's content and reports a fixed failure message
 * through onError.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.DealVoucherCallback3

internal class ToastOnFailureZ(callback: DealVoucherCallback3) : (Throwable) -> Unit {
    private val callback: ResponseCallback = callback
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")

    }
}
