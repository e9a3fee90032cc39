package app.presenter

import app.callbacks.ResponseCallback
import app.utils.AppUtils

internal class FollowCallback2(val presenter: HomePresenter, private val followStatus: Int) : ResponseCallback {
    override fun onError(message: String?) {
        presenter.run {
            if (view.isActive()) AppUtils.showToast(view.getViewContext(), message ?: "")
        }
    }

    override fun onSuccess(obj: Any) {
        presenter.run {
            // Any status other than 1 is reported as an unfollow. No loader is shown for this
            // request; onComplete is the expired-session (401) path.
            if (view.isActive()) {
                // 1 means the business was followed
                val msg = if (followStatus == 1) "Followed business successfully." else "Unfollowed business successfully."
                AppUtils.showToast(view.getViewContext(), msg)
            }
        }
    }

    override fun onComplete() {
        presenter.run {
            view.onSessionExpired()
        }
    }

}
