/*
 * Passes the outcome of a SurveyPresenter feedback request to its view, clearing the loading state
 * in every case before showing feedback records, an error message or the expired-session state.
 */
package app.presenter

import com.obroren.daali.jsonPojo.inquiry.FeedbackResponse
import app.callback.ResponseCallback

class FeedbackCallback(private val presenter: SurveyPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        if (data is FeedbackResponse)
            presenter.view.showFeedback(data.records)
    }

    override fun onError(error: String?) {
        presenter.view.setLoading(false)
        // The message goes only to an attached view; a null error becomes an empty string.
        if (presenter.view.isAttached())
            presenter.view.showMessage(error ?: "")
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
