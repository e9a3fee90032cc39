/*
 * Handles the survey post result for a SurveyPresenter's view, clearing loading in each path and
 * logging Survey_post with success 1 or 0 while the view is active; completion calls
 * onSessionExpired.
 */
package app.presenter

import android.os.Bundle
import app.callback.ResponseCallback
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse

class SurveyPostCallback(val owner: SurveyPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        owner.view.setLoading(false)
        // An unchecked cast: data that is not a BaseResponse throws ClassCastException here, after
        // loading is already cleared.
        val response = data as BaseResponse
        owner.view.showMessage(response.message ?: "")

        // Only the analytics event depends on the view being active. showMessage is always
        // called.
        if (owner.view.isActive()) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(owner.view.getViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 1)
            mFirebaseAnalytics.logEvent("Survey_post", bundle)
        }
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        // showFailure runs even on an inactive view; only the analytics event and the toast wait
        // for it.
        owner.view.showFailure()

        if (owner.view.isActive()) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(owner.view.getViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 0)
            mFirebaseAnalytics.logEvent("Survey_post", bundle)
            AppUtils.showToast(owner.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.onSessionExpired()
    }
}
