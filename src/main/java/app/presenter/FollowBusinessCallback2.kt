/*
 * Reports the result of a follow or unfollow request to the gift card list view. On success it
 * also stores the token in shared preferences.
 */
package app.presenter

import app.callbacks.ResponseCallback
import app.prefs.AppPrefs
import app.utils.AppUtils

class FollowBusinessCallback2(
    val presenter: GiftCardListPresenter,
    val follow: Int,
    val token: String,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        val view = presenter.view
        // A follow value of 1 picks the followed message; any other value, such as 0, shows the
        // unfollowed one.
        if (view.isActive()) {
            AppUtils.showToast(
                view.getViewContext(),
                if (follow == 1) "Followed business successfully." else "Unfollowed business successfully.",
            )
            // Mode 0 is Context.MODE_PRIVATE, and the same preferences object is also assigned to
            // AppPrefs.preferences.
            val sharedPreferences = view.getViewContext().getSharedPreferences("DaaliPrefs", 0)
            AppPrefs.preferences = sharedPreferences
            val editor = sharedPreferences?.edit()
            editor?.putString("gift_card_fallowed", token)
            editor?.apply()
        }
    }

    override fun onError(message: String?) {
        val view = presenter.view
        if (view.isActive())
            AppUtils.showToast(view.getViewContext(), message ?: "")
    }

    override fun onComplete() {
        // Runs whether or not the view is active, unlike the success and error paths.
        presenter.view.onBackRequested()
    }
}
