package app.presenter

import android.os.Bundle
import app.callbacks.ResponseCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse

class LuckySpinClaimCallback(private val presenter: LuckySpinPresenter) : ResponseCallback {
    /**
     * Each callback does nothing once the view is detached, including clearing loading. The cast
     * throws for anything but BaseResponse.
     */
    override fun onSuccess(data: Any) {
        if (presenter.view.isAdded()) {
            presenter.view.setLoading(false)
            val response: BaseResponse = data as BaseResponse
            presenter.view.setClaimInProgress(false)
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.requireContext())
            val bundle: Bundle = Bundle()
            bundle.putLong("success", 1L)
            analytics.a(bundle, "Lucky_spin_claim")
            val view = presenter.view
            // A null server message is shown as an empty string.
            val message: String? = response.getMessage()
            view.onClaimSuccess(message ?: "")
        }
    }

    /**
     * A failed claim clears both flags before reporting. Lucky_spin_claim is logged with success
     * 0, against 1 on success.
     */
    override fun onError(message: String?) {
        if (presenter.view.isAdded()) {
            val view = presenter.view
            view.setLoading(false)
            view.setClaimInProgress(false)
            view.onClaimError(message)
            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(view.requireContext())
            val bundle: Bundle = Bundle()
            bundle.putLong("success", 0L)
            analytics.a(bundle, "Lucky_spin_claim")
        }
    }

    override fun onComplete() {
        if (presenter.view.isAdded()) {
            presenter.view.setClaimInProgress(false)
            presenter.view.setLoading(false)
            presenter.view.onRequestCompleted()
        }
    }
}
