/*
 * Error handler that reports any Throwable to the callback's onError with one fixed message and
 * discards the exception itself.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.BusinessDetailsCallback2

class ToastOnFailure(callback: BusinessDetailsCallback2) : (Throwable) -> Unit {

    private val callback: ResponseCallback = callback
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")

    }
}
