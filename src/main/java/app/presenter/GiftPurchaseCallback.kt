/*
 * Handles the result of a gift purchase for a VoucherRedeemAction. Success clears loading, adds
 * the item to the wallet and logs a "buy_gift" event with success 1. An error clears loading,
 * shows the message and logs the same event with success 0. Completion clears loading and closes
 * the screen.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.callbacks.ResponseCallback
import app.ui.BaseView2
import app.utils.AppUtils

class GiftPurchaseCallback(private val presenter: VoucherRedeemAction) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        // addToWallet runs even when the view is inactive; only the analytics event depends on
        // isActive.
        presenter.view.addToWallet()

        if (presenter.view.isActive()) {
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val bundle: Bundle = Bundle()
            bundle.putLong("success", 1L)
            analytics.logEvent("buy_gift", bundle)
        }
    }

    override fun onError(message: String?) {
        // Loading is cleared before the active check, so it is reset whatever state the view is
        // in.
        presenter.view.setLoading(false)

        val view: BaseView2 = presenter.view
        if (view.isActive()) {
            AppUtils.showMessage(view.getViewContext(), message ?: "")
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(view.getViewContext())

            val bundle: Bundle = Bundle()
            bundle.putLong("success", 0L)
            analytics.logEvent("buy_gift", bundle)
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.closeScreen()
    }
}
