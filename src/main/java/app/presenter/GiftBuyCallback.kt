/*
 * Reacts to the result of a gift purchase. Success shows a confirmation dialog and logs "buy_gift"
 * with success 1. Error shows a toast only while the view is active, yet still logs the event with
 * success 0. Completion clears loading and notifies the view through onPresenterAction.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.util.AppUtils
import app.response.ResponseCallback

internal class GiftBuyCallback(
    private val presenter: GiftCardPresenter2
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        presenter.view.setLoading(false)
        presenter.view.showBuySuccessDialog()
        // The analytics event here is logged without checking whether the view is still active.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
        val bundle = Bundle()
        bundle.putLong("success", 1)
        firebaseAnalytics.logEvent("buy_gift", bundle)
    }

    override fun onError(message: String?) {
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
        presenter.view.setLoading(false)
        FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            .logEvent("buy_gift", Bundle().apply { putLong("success", 0) })
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onPresenterAction()
    }

}
