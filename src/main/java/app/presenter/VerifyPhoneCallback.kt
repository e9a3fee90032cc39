/*
 * Handles the phone verification result. Success clears loading and shows completion. Then, only
 * while the view is active, it stores 100 under view_status in the private DaaliPrefs preferences,
 * shares them through AppPrefs, and logs verify_phone_num with success 1. Failure shows the error
 * and logs the same event with success 0. Completion only clears loading.
 */
package app.presenter

import android.content.Context
import android.os.Bundle
import app.callback.ResponseCallback
import com.google.firebase.analytics.FirebaseAnalytics
import app.prefs.AppPrefs

class VerifyPhoneCallback(val presenter: SignUpPresenter) : ResponseCallback {


    override fun onSuccess(data: Any) {

        presenter.view.setLoading(false)
        // These two calls run even when the view is no longer active; only the preference write
        // and the analytics depend on that check.
        presenter.view.showResetComplete()

        if (presenter.view.isViewActive()) {

            val prefs = presenter.view.getViewContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
            AppPrefs.prefs = prefs

            val editor = prefs?.edit()

            editor?.putInt("view_status", 100)
            editor?.apply()

            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val params = Bundle()
            params.putLong("success", 1)
            mFirebaseAnalytics.logEvent("verify_phone_num", params)

        }
    }

    override fun onError(errorMsg: String?) {

        presenter.view.setLoading(false)

        if (presenter.view.isViewActive()) {

            presenter.view.showRequestError(errorMsg)

            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val params = Bundle()
            params.putLong("success", 0)
            mFirebaseAnalytics.logEvent("verify_phone_num", params)

        }


    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }

}
