/*
 * Ignores the Throwable's details and reports a fixed failure message instead.
 */
package app.request

import callbacks.ResponseCallback

class RequestFailedLambda2(private val callback: ResponseCallback): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = callback.onError("Request failed, Please try again")
}
