/*
 * Reports the result of a business follow or unfollow request to the presenter's view. Success and
 * error show a toast only while the view is active. Completion is always treated as an expired
 * session.
 */
package app.presenter

import app.util.AppUtils
import callback.ResponseCallback

/**
 * Callback for following or unfollowing a business; [followFlag] "1" means follow.
 */
class BusinessFollowCallback(
    private val presenter: BusinessPresenter,
    private val followFlag: String
) : ResponseCallback {
    override fun onSuccess(p0: Any) {
        val presenter1 = presenter
        if (presenter.view.isActive()) {
            // Only the exact string "1" selects the follow message. Any other flag, including an
            // empty one, reports an unfollow.
            val message = if (followFlag == "1") {
                "Followed business successfully."
            } else {
                "Unfollowed business successfully."
            }
            AppUtils.showToast(presenter1.view.getViewContext(), message)
        }
    }

    override fun onError(p0: String?) {
        val presenter1 = presenter
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter1.view.getViewContext(), p0 ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.onSessionExpired()
    }
}
