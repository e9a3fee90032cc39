/*
 * Maps any Throwable to FeedbackCallback.onError with a fixed message and ignores its details.
 */
package app.request

import app.presenter.FeedbackCallback

class ErrorNotifyHandler(private val callback: FeedbackCallback):
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
       callback.onError("Request failed, Please try again")
    }

}
