/*
 * Reports the result of an offer claim to the voucher view and logs a "claim_offer" analytics
 * event. The event's "success" parameter is 1 on success and 0 on error. Completion clears loading
 * and hands off to the view's sign-in handler.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.callbacks.ResponseCallback
import app.utils.AppUtils

internal class ClaimOfferCallback(private val presenter: VoucherPresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        // The claimed dialog is shown before the attachment check, so only the analytics event
        // depends on the view being attached.
        presenter.view.showOfferClaimedDialog()
        presenter.view.isAttached().also {
            if (it) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
                val params = Bundle()
                params.putLong("success", 1)
                firebaseAnalytics.logEvent("claim_offer", params)
            }
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
            // The failure event is logged only while attached, because the analytics instance is
            // obtained from the view's context.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val params = Bundle()
            params.putLong("success", 0)
            firebaseAnalytics.logEvent("claim_offer", params)
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSignInClicked()
    }
}
