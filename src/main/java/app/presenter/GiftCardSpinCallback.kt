/*
 * Handles the result of a gift card spin claim for RepositoryPresenter5's view, and does nothing
 * while the view is not active. Success and error both clear loading and log a
 * Gift_card_spin_claim analytics event with success set to 1 or 0. Success then shows a congrats
 * dialog with the server message, and error shows a sorry dialog. Completion clears loading and
 * refreshes the spin state.
 */
package app.presenter

import android.os.Bundle
import app.callback.ResponseCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse

class GiftCardSpinCallback(val presenter: RepositoryPresenter5) : ResponseCallback {

    override fun onSuccess(data: Any) {
        if (presenter.view.isActive()) {
            presenter.view.setLoading(false)
            // The cast throws ClassCastException if the result is anything other than a
            // BaseResponse.
            val res = data as BaseResponse
            presenter.view.setLoading(false)
            val analytics = FirebaseAnalytics.getInstance(presenter.view.requireViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 1)
            analytics.logEvent("Gift_card_spin_claim", bundle)
            // A null server message is shown as an empty string.
            presenter.view.showCongratsDialog(res.message ?: "")
        }
    }

    override fun onError(message: String?) {
        if (presenter.view.isActive()) {
            presenter.view.setLoading(false)
            presenter.view.setLoading(false)
            presenter.view.showSorryDialog(message ?: "")
            val analytics = FirebaseAnalytics.getInstance(presenter.view.requireViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 0)
            analytics.logEvent("Gift_card_spin_claim", bundle)
        }
    }

    override fun onComplete() {
        if (presenter.view.isActive()) {
            presenter.view.setLoading(false)
            presenter.view.setLoading(false)
            presenter.view.refreshSpinState()
        }
    }
}
