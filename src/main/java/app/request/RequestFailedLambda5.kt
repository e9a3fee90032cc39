/*
 * Reports any failure as one fixed message, discarding the Throwable's details.
 */
package app.request

import callbacks.ResponseCallback

class RequestFailedLambda5(private val callback: ResponseCallback): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = callback.onError("Request failed, Please try again")
}
