/*
 * Reports the outcome of an instant gift purchase to the view and to Firebase Analytics. An error
 * shows a toast while the view is active and logs buy_instant_gift with success 0. Success shows
 * the response title and body, each empty when null, and logs success 1. onComplete turns off
 * loading and signals an expired session.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.giftcard.PurchaseMessageResponse

import app.callbacks.ResponseCallback
import app.utils.AppUtils

class PurchaseCallback(val presenter: GiftCardPresenter3) : ResponseCallback {
    override fun onError(message: String?) {
        presenter.run {
            if (view.isActive()) AppUtils.showToast(view.getViewContext(), message ?: "")
            view.setLoading(false)
            FirebaseAnalytics.getInstance(view.getViewContext()).logEvent("buy_instant_gift", Bundle().apply { putLong("success", 0) })
        }
    }

    override fun onSuccess(obj: Any) {
        presenter.run {
            view.setLoading(false)
            // Any other response type shows no message but is still logged as a success.
            if (obj is PurchaseMessageResponse) {
                with(obj) {
                    view.showPurchaseMessage(title ?: "", body ?: "")
                }
            }
            FirebaseAnalytics.getInstance(view.getViewContext()).logEvent("buy_instant_gift", Bundle().apply { putLong("success", 1) })
        }
    }

    override fun onComplete() {
        presenter.run {
            view.setLoading(false)
            view.onSessionExpired()
        }
    }

}
