/*
 * Reports any Throwable to callback as one fixed error message, discarding the exception itself.
 */
package app.request

import app.callback.ResponseCallback

class PaymentFailureHandler(val callback: ResponseCallback) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
