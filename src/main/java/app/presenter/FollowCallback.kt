/*
 * Reports a follow or unfollow result and, on success, saves the token supplied with the action to
 * shared preferences. Unlike the other callbacks here, it never touches a loading indicator.
 */
package app.presenter

import android.content.SharedPreferences
import app.callback.ResponseCallback
import app.util.AppUtils
import app.prefs.PrefsHolder

class FollowCallback(
    private val repositoryPresenter3: GiftCardPresenter3,
    private val followAction: Int,
    private val followActionToken: String
) : ResponseCallback {


    override fun onSuccess(data: Any) {
        if (repositoryPresenter3.view.isViewActive()) {
            // Any action value other than 1 is reported as an unfollow.
            if (followAction == 1) {   //in case of follow
                AppUtils.showMessage(repositoryPresenter3.view.requireViewContext(), "Followed business successfully.")
            } else {
                AppUtils.showMessage(
                    repositoryPresenter3.view.requireViewContext(),
                    "Unfollowed business successfully."
                )
            }
            val context = repositoryPresenter3.view.requireViewContext()
            // Mode 0 is private mode, and the fetched preferences also replace the global
            // PrefsHolder instance.
            val sharedPreferences: SharedPreferences? = context.getSharedPreferences("DaaliPrefs", 0)
            PrefsHolder.preferences = sharedPreferences
            val editor = sharedPreferences?.edit()
            // The token is stored for follows and unfollows alike, and apply writes it
            // asynchronously.
            editor?.putString("gift_card_fallowed", followActionToken)
            editor?.apply()
        }
    }

    override fun onError(msg: String?) {
        if (repositoryPresenter3.view.isViewActive()) {
            AppUtils.showMessage(repositoryPresenter3.view.getViewContext(), msg ?: "")
        }
    }

    override fun onComplete() {
        repositoryPresenter3.view.onSessionExpired()
    }

}
