/*
 * Turns the result of a change-password request into view updates. Each path first hides the
 * loading indicator. Success and error show a toast and log a change_password analytics event with
 * success 1 or 0. Completion reports an expired session instead.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.util.AppUtils
import app.listener.ResponseCallback

class ChangePasswordCallback(private val presenter: UserRepositoryPresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false)
        // Any payload that is not a BaseResponse throws here.
        val response = data as BaseResponse
        presenter.view.onPasswordChanged()
        // onPasswordChanged above runs even for an inactive view; only the work that needs the
        // view context is guarded.
        if (presenter.view.isViewActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), response.message ?: "")

            FirebaseAnalytics.getInstance(presenter.view.getViewContext()).logEvent("change_password", Bundle().apply {
                putLong("success", 1)
            })
        }
    }

    override fun onError(error: String?) {
        presenter.view.showLoading(false)
        if (presenter.view.isViewActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), error ?: "")

            FirebaseAnalytics.getInstance(presenter.view.getViewContext()).logEvent("change_password", Bundle().apply {
                putLong("success", 0)
            })
        }
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired()
    }
}
