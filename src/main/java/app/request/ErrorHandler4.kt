/*
 * Sends any Throwable to LogoutCallback as the fixed failure message, with details dropped.
 */
package app.request

import app.presenter.LogoutCallback

class ErrorHandler4(private val callback: LogoutCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
