/*
 * Sends any Throwable to VerifyCallback as the fixed failure message, with details dropped.
 */
package app.request

import app.presenter.VerifyCallback

class ErrorHandler3(private val callback: VerifyCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
