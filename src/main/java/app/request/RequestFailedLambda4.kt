/*
 * Maps every Throwable to a fixed failure message on the given callback.
 */
package app.request

import callbacks.ResponseCallback

class RequestFailedLambda4(private val callback: ResponseCallback): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = callback.onError("Request failed, Please try again")
}
