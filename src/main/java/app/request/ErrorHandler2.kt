/*
 * Reports any Throwable to ViewRefreshCallback as the fixed failure message and ignores its
 * details.
 */
package app.request

import app.presenter.ViewRefreshCallback

class ErrorHandler2(private val callback: ViewRefreshCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
