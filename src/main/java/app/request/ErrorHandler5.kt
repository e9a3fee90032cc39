/*
 * Reports any Throwable to app.callback.ResponseCallback as the fixed failure message and ignores
 * its details.
 */
package app.request

import app.callback.ResponseCallback

class ErrorHandler5(private val callback: ResponseCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
