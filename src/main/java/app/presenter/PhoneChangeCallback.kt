/*
 * Reports the phone change result to a UserRepositoryPresenter's view and logs changed_phone with
 * success 1 or 0; completion hides loading and calls onSessionExpired.
 */
package app.presenter

import android.os.Bundle
import app.callback.ResponseCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse

class PhoneChangeCallback(val holder: UserRepositoryPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        holder.view.showLoading(false)
        val view = holder.view

        // Only a BaseResponse on an active view is logged and passed on, with a null message sent
        // as empty; other data just hides loading.
        if (data is BaseResponse) {
            if (view.isViewActive()) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(view.requireViewContext())
                val bundle = Bundle()
                bundle.putLong("success", 1)
                mFirebaseAnalytics.logEvent("changed_phone", bundle)

                view.onPhoneChanged(data.message ?: "")
            }
        }
    }

    override fun onError(message: String?) {
        val view = holder.view
        view.showLoading(false)
        // The error message and the failure event both wait for an active view; loading is hidden
        // first regardless.
        if (view.isViewActive()) {
            view.showPhoneChangeError(message)
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(view.requireViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 0)
            mFirebaseAnalytics.logEvent("changed_phone", bundle)
        }
    }

    override fun onComplete() {
        val view = holder.view
        view.showLoading(false)
        view.onSessionExpired()
    }
}
