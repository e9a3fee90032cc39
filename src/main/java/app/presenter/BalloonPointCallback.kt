package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.response.ResponseCallback
import util.AppUtils

internal class BalloonPointCallback(
    private val presenter: SurveyPresenter
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        presenter.view.setLoading(false)
        // A null message is shown as an empty string.
        presenter.view.showMessage(
            (response as BaseResponse).message ?: ""
        )
        // Analytics and toasts need the view's context, so they are skipped once the view is
        // inactive; "success" is 1 here and 0 on failure.
        if (presenter.view.isActive()) {
            FirebaseAnalytics.getInstance(presenter.view.context)
                .a(
                    Bundle().apply { putLong("success", 1) },
                    "Balloon_post"
                )
        }
    }

    override fun onFailure(message: String) {
        presenter.view.setLoading(false)
        presenter.view.showFailure()
        if (presenter.view.isActive()) {
            FirebaseAnalytics.getInstance(presenter.view.context)
                .a(
                    Bundle().apply { putLong("success", 0) },
                    "Balloon_post"
                )
            AppUtils.showToast(presenter.view.context, message)
        }
    }

    override fun onFinish() {
        presenter.view.setLoading(false)
        presenter.view.showError()
    }

}
