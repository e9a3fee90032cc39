/*
 * Reports any Throwable to the callback as one fixed failure message.
 */
package app.request

import ef.ResponseCallback

class RecordErrorHandler(private val callback: ResponseCallback) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
