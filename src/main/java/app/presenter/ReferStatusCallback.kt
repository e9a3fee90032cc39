/*
 * Applies the referral-status result to the view. Every path clears loading, and only a
 * ReferStatusModel is shown. Errors produce a toast while the view is active, and onComplete also
 * calls onSessionExpired.
 */
package app.presenter

import com.obroren.daali.model.ReferStatusModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class ReferStatusCallback(private val presenter: RepositoryPresenter6) : ResponseCallback {
    override fun onSuccess(obj: Any) {
        presenter.view.setLoading(false)
        // Any other payload type is dropped without a message.
        if(obj is ReferStatusModel)
        {
            presenter.view.showReferStatus(obj)
        }
    }

    override fun onError(errorMessage: String?) {
        presenter.view.setLoading(false)
        if(presenter.view.isActive()){
            AppUtils.showToast(presenter.view.getViewContext(), errorMessage ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
