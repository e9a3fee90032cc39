/*
 * Maps any Throwable to one fixed failure message on the callback.
 */
package app.request

import callbacks.ResponseCallback

class RequestFailedLambda(private val callback: ResponseCallback): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = callback.onError("Request failed, Please try again")
}
