/*
 * Sends a fixed failure message to the callback for any Throwable.
 */
package app.request

import callbacks.ResponseCallback

class RequestFailedLambda6(private val callback: ResponseCallback): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = callback.onError("Request failed, Please try again")
}
