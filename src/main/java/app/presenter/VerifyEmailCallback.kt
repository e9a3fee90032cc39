/*
 * Handles the verify-email response: every outcome clears loading first. Success then shows the
 * response message, or an empty one if it is null. An error is toasted only while the view is
 * attached, and completion reports an expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.BaseResponse

class VerifyEmailCallback(private val presenter: UserRepositoryPresenter) :
    ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        val model = data as BaseResponse
        presenter.view.showMessage(model.message ?: "")
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) AppUtils.showToast(
            presenter.view.getViewContext(),
            message ?: ""
        )
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
