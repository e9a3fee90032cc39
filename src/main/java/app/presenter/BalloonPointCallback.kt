/*
 * Turns the outcome of a balloon-point request into view updates and analytics. Every path first
 * clears the loading state. Success shows the server message, and failure shows a failure state.
 * Each outcome logs a "Balloon_post" event with success 1 or 0, but only while the view is active.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.util.AppUtils
import app.response.ResponseCallback

internal class BalloonPointCallback(
    private val presenter: SurveyPresenter
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        presenter.view.setLoading(false)
        // The response is cast to BaseResponse without a check, and a null message is shown as an
        // empty string.
        presenter.view.showMessage(
            (response as BaseResponse).message ?: ""
        )
        if (presenter.view.isActive()) {
            FirebaseAnalytics.getInstance(presenter.view.getViewContext())
                .logEvent("Balloon_post", Bundle().apply { putLong("success", 1) })
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        presenter.view.showFailure()
        if (presenter.view.isActive()) {
            FirebaseAnalytics.getInstance(presenter.view.getViewContext())
                .logEvent("Balloon_post", Bundle().apply { putLong("success", 0) })
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    /**
     * This path ends loading and then asks the view to handle an expired session, with no
     * analytics event.
     */
    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }

}
