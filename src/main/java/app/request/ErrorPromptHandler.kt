/*
 * Sends one fixed error message to VoltPaymentCallback3 for any Throwable and ignores the
 * exception.
 */
package app.request

import app.presenter.VoltPaymentCallback3

class ErrorPromptHandler(private val callback: VoltPaymentCallback3):
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
