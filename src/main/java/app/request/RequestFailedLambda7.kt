/*
 * Maps any Throwable to a fixed failure message on the AuthView.
 */
package app.request

import callbacks.AuthView

class RequestFailedLambda7(private val callback: AuthView): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = callback.onError("Request failed, Please try again")
}
