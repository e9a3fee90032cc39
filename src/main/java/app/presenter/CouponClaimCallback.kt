/*
 * Handles the outcome of a coupon claim for a gift presenter's view. Every path clears the loading
 * state first, before any check that the view is active, so the spinner is cleared even for an
 * inactive view. Success and error each log one "Coupon_claim" analytics event, with a success
 * value of 1 or 0. Success then opens a dialog whose closing is handed back to the view, and
 * completion signals an expired session.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialogs.CongratulationsDialog
import callback.ResponseCallback

/**
 * Callback for a coupon claim. Logs the "Coupon_claim" event with its outcome and, on
 * success, shows a congratulations dialog whose completion is passed on to the view.
 */
class CouponClaimCallback(
    private val presenter: GiftPresenter
) : ResponseCallback {
    override fun onSuccess(p0: Any) {
        val giftPresenter = presenter
        giftPresenter.view.setLoading(false)
        // The success payload must be the message string shown in the dialog; any other type
        // throws ClassCastException here.
        val s1 = p0 as String
        if (giftPresenter.view.isActive()) {
            val analytics = FirebaseAnalytics.getInstance(giftPresenter.view.getViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 1L)
            analytics.logEvent("Coupon_claim", bundle)
            CongratulationsDialog(
                giftPresenter.view.getViewContext(),
                "Congratulations!",
                s1,
                object : CongratulationsDialog.CongratulationsListener {
                    override fun onComplete() {
                        giftPresenter.view.onClaimDialogClosed()
                    }
                }
            ).show()
        }
    }

    override fun onError(p0: String?) {
        val giftPresenter = presenter
        giftPresenter.view.setLoading(false)
        // The error goes to the view unconditionally, while the analytics event below is logged
        // only for an active view.
        giftPresenter.view.showClaimError(p0)
        if (giftPresenter.view.isActive()) {
            val analytics = FirebaseAnalytics.getInstance(giftPresenter.view.getViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 0L)
            analytics.logEvent("Coupon_claim", bundle)
        }
    }

    override fun onComplete() {
        val giftPresenter = presenter
        giftPresenter.view.setLoading(false)
        giftPresenter.view.onSessionExpired()
    }
}
