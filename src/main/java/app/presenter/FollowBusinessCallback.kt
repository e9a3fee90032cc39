/*
 * Confirms a follow or unfollow of a business with a toast and records the token in the DaaliPrefs
 * shared preferences, then calls the view's onSignInClicked once the request completes.
 */
package app.presenter

import app.util.AppUtils
import app.network.ResponseCallback
import app.prefs.PrefsHolder

class FollowBusinessCallback(val parent: VoucherPresenter, val followFlag: String, val token: String) : ResponseCallback {

    override fun onSuccess(data: Any) {
        if (parent.view.isActive()) {
            // A flag of "1" means follow; any other value, e.g. "0", shows the unfollow message.
            val isFollow = followFlag == "1"
            val message = if (isFollow) "Followed business successfully." else "Unfollowed business successfully."
            AppUtils.showToast(parent.view.getViewContext(), message)

            // Store Follow status
            val sharedPreferences = parent.view.getViewContext().getSharedPreferences("DaaliPrefs", 0)
            PrefsHolder.preferences = sharedPreferences
            val editor = sharedPreferences?.edit()
            // The same key is written for follow and unfollow, so it holds the token of the latest
            // success seen while the view was active.
            editor?.putString("business_fallowed", token)
            editor?.apply()
        }
    }

    override fun onError(error: String?) {
        if (parent.view.isActive()) {
            AppUtils.showToast(parent.view.getViewContext(), error ?: "")
        }
    }

    override fun onComplete() {
        parent.view.onSignInClicked()
    }
}
