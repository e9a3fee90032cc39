/*
 * Reports any Throwable to BusinessListCallback as the fixed failure message and ignores its
 * details.
 */
package app.request

import app.presenter.BusinessListCallback

class ErrorHandler1(private val callback: BusinessListCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
