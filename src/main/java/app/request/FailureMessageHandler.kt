/*
 * Maps any Throwable to ReviewCallback.onError with one fixed message and ignores the exception
 * itself.
 */
package app.request

import app.presenter.ReviewCallback

class FailureMessageHandler(private val callback: ReviewCallback):
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
