/*
 * Reports a goal deletion to the view. Every outcome ends loading; success marks the goal removed,
 * errors show a toast only while the view is active, and completion signals that the session
 * expired.
 */
package app.presenter

import app.util.AppUtils
import app.response.ResponseCallback

class GoalDeleteCallback(
    private val owner: LocationPermissionPresenter,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        owner.view.setLoading(false)
        owner.view.onGoalRemoved()
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        if (owner.view.isActive()) AppUtils.showToast(owner.view.getViewContext(), message ?: "")
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.onSessionExpired()
    }
}
