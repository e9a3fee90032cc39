/*
 * Reports through a BusinessCallback rather than a ResponseCallback, and the throwable itself is
 * never read.
 */
package app.request

import app.callbacks.BusinessCallback

/**
 * The error step of its request: any throwable reaches the callback as the generic text.
 */
class PartnerResponseHandler(private val callback: BusinessCallback) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
