/*
 * Maps a goal request's outcome onto the view. Each of the three paths first clears loading;
 * success reports the added goal, an error is shown as a toast only while the view is active, and
 * completion is passed on as an expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils

/**
 * [ResponseCallback] of [GoalPresenter].
 *  - onSuccess: view.setLoading(false) + view.onGoalAdded()
 *  - onError: view.setLoading(false) + if view active → showToast(error)
 *  - onComplete: view.setLoading(false) + view.onSessionExpired()
 */
class FinishCallback(
    private val presenter: GoalPresenter
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.let { view ->
            view.setLoading(false)
            view.onGoalAdded()
        }
    }

    override fun onError(error: String?) {
        presenter.view.let { view ->
            view.setLoading(false)
            if (view.isActive()) {
                // A null error still shows a toast, with empty text.
                AppUtils.showToast(view.getViewContext(), error ?: "")
            }
        }
    }

    override fun onComplete() {
        presenter.view.let { view ->
            view.setLoading(false)
            view.onSessionExpired()
        }
    }
}
