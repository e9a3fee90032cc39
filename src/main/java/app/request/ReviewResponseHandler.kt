/*
 * The failure never reaches the view as its own message, only as the fixed text, and nothing is
 * rethrown.
 */
package app.request

import app.callback.ResponseCallback

/**
 * The error step of the review delete request (ReviewLoader): any throwable reaches the callback as
 * the generic text.
 */
class ReviewResponseHandler(private val callback: ResponseCallback) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
