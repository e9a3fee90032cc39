package app.presenter

import android.os.Bundle
import app.callbacks.ResponseCallback
import app.utils.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics

internal class ClaimOfferCallback(private val presenter: BusinessDetailsOwner) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        // finishClaim runs before the attached check, so it happens even when detached.
        presenter.view.finishClaim()
        presenter.view.isAttached().also {
            if (it) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getContext())
                val params = Bundle()
                // Success is logged as 1 here and 0 in onError, under the same event name.
                params.putLong("success", 1)
                firebaseAnalytics.a(params, "claim_offer")
            }
        }
    }

    override fun onError(message: String) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            AppUtils.showToast(presenter.view.getContext(), message)
            // Like the toast, the failure event is sent only while attached.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getContext())
            val params = Bundle()
            params.putLong("success", 0)
            firebaseAnalytics.a(params, "claim_offer")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.showRetry()
    }
}
