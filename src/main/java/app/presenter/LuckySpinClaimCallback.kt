/*
 * Handles the result of a lucky spin claim for RepositoryPresenter5, and acts only while the view
 * is active. Success clears the loading and busy flags, logs "Lucky_spin_claim" with success 1 and
 * shows the win dialog with the server message. An error clears both flags, shows the sorry dialog
 * and logs success 0. Completion clears the flags and refreshes the spin state.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.callbacks.ResponseCallback

class LuckySpinClaimCallback(private val presenter: RepositoryPresenter5) : ResponseCallback {
    override fun onSuccess(data: Any) {
        if (presenter.view.isActive()) {
            presenter.view.setLoading(false)
            // The cast throws a ClassCastException if data is not a BaseResponse.
            val response: BaseResponse = data as BaseResponse
            presenter.view.setBusy(false)
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val bundle: Bundle = Bundle()
            bundle.putLong("success", 1L)
            analytics.logEvent("Lucky_spin_claim", bundle)
            val view = presenter.view
            val message: String? = response.message
            // A null server message shows the dialog with empty text.
            view.showWinDialog(message ?: "")
        }
    }

    override fun onError(message: String?) {
        if (presenter.view.isActive()) {
            val view = presenter.view
            view.setLoading(false)
            view.setBusy(false)
            view.showSorryDialog(message ?: "")
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(view.getViewContext())
            val bundle: Bundle = Bundle()
            bundle.putLong("success", 0L)
            analytics.logEvent("Lucky_spin_claim", bundle)
        }
    }

    override fun onComplete() {
        if (presenter.view.isActive()) {
            // Both flags are cleared again here before refreshSpinState, so the view is left idle
            // when the spin state reloads.
            presenter.view.setBusy(false)
            presenter.view.setLoading(false)
            presenter.view.refreshSpinState()
        }
    }
}
