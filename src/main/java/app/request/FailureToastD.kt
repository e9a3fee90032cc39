/*
 * Error handler that drops the Throwable and sends SurveyPostCallback a fixed retry message.
 */
package app.request

import app.presenter.SurveyPostCallback

class FailureToastD(private val callback: SurveyPostCallback)
    : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
