/*
 * Maps any Throwable to EmailChangeCallback.onError with one fixed message and ignores the
 * exception.
 */
package app.request

import app.presenter.EmailChangeCallback

class ErrorAlertHandler(private val callback: EmailChangeCallback):
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
