/*
 * Reports any Throwable to the callback as one fixed message, dropping the throwable's details.
 */
package app.request

import app.presenter.ReferStatusCallback
import ef.ResponseCallback

class VoucherErrorHandler(callback: ReferStatusCallback) : (Throwable) -> Unit {
    private val callback: ResponseCallback = callback

    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
