package app.presenter

import android.os.Bundle
import app.callbacks.ResponseCallback
import app.ui.BaseView2
import app.utils.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics

class GiftPurchaseCallback(private val presenter: AccountPresenter) : ResponseCallback {
    /**
     * Loading is cleared before the view is notified, whether attached or not. The success event
     * is logged only while attached.
     */
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        presenter.view.onGiftPurchased()

        if (presenter.view.isAdded()) {
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.requireContext())
            val bundle: Bundle = Bundle()
            bundle.putLong("success", 1L)
            analytics.a(bundle, "buy_gift")
        }
    }

    /**
     * On failure, loading is always cleared. The message and a buy_gift event with success 0
     * follow only while isAdded() holds.
     */
    override fun onError(message: String?) {
        presenter.view.setLoading(false)

        val view: BaseView2 = presenter.view
        if (view.isAdded()) {
            AppUtils.showMessage(view.requireContext(), message)
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(view.requireContext())

            val bundle: Bundle = Bundle()
            bundle.putLong("success", 0L)
            analytics.a(bundle, "buy_gift")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onRequestCompleted()
    }
}
