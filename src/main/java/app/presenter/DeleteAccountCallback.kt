/*
 * Reports the outcome of an account deletion to UserRepositoryPresenter's view and logs a
 * delete_account analytics event whose success value is 1 after success and 0 after an error.
 */
package app.presenter

import android.os.Bundle
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.network.ResponseCallback

// -------- Delete Account Flow --------

class DeleteAccountCallback(val presenter: UserRepositoryPresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false)
        // The payload must be a BaseResponse or the cast throws; a null message is passed on as an
        // empty string.
        val response = data as BaseResponse
        presenter.view.onAccountDeleted(response.message ?: "")

        // The event is logged only while the view is active, since FirebaseAnalytics is obtained
        // from its context.
        if (presenter.view.isActive()) {
            val analytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val bundle = Bundle().apply {
                putLong("success", 1)
            }
            analytics.logEvent("delete_account", bundle)
        }
    }

    override fun onError(error: String?) {
        presenter.view.showLoading(false)
        
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), error ?: "")
            
            val analytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val bundle = Bundle().apply {
                putLong("success", 0)
            }
            analytics.logEvent("delete_account", bundle)
        }
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired()
    }
}
