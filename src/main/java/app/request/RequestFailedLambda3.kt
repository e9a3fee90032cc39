/*
 * Turns any error into the same fixed failure text on the callback.
 */
package app.request

import callbacks.ResponseCallback

class RequestFailedLambda3(private val callback: ResponseCallback): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = callback.onError("Request failed, Please try again")
}
