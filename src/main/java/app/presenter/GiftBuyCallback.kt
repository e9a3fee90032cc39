package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import util.AppUtils
import app.response.ResponseCallback

internal class GiftBuyCallback(
    private val presenter: GiftCardPresenter2
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        presenter.view.setLoading(false)
        presenter.view.showSuccess()
        // Unlike the toast, the "buy_gift" analytics event is logged whether or not the view is
        // active, with success 1 here and 0 on failure.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.context)
        val bundle = Bundle()
        bundle.putLong("success", 1)
        firebaseAnalytics.a(bundle, "buy_gift")
    }

    override fun onFailure(message: String) {
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.context, message)
        }
        presenter.view.setLoading(false)
        FirebaseAnalytics.getInstance(presenter.view.context)
            .a(Bundle().apply { putLong("success", 0) }, "buy_gift")
    }

    override fun onFinish() {
        presenter.view.setLoading(false)
        presenter.view.showError()
    }

}
