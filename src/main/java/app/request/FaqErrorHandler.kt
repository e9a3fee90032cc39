/*
 * When the callback is null the failure is silently dropped; otherwise onError receives the fixed
 * text.
 */
package app.request

import app.callback.ResponseCallback

/**
 * The error step of the FAQ search: any failure reaches the callback as the generic text.
 */
class FaqErrorHandler(private val callback: ResponseCallback?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback?.onError("Request failed, Please try again")
    }
}
