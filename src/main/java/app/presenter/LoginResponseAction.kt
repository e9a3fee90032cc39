/*
 * Maps a message and status code to the view: every code first hides loading; 200 toasts and calls
 * onActionSuccess, and 400 only toasts, both while the view is active; any other code, such as
 * 401, calls onSessionExpired.
 */
package app.presenter

import app.util.AppUtils

class LoginResponseAction(val owner: RepositoryPresenter4) : (String, Int) -> Any? {
    override fun invoke(msg: String, code: Int): Any? {
        when (code) {
            200 -> {
                owner.view.showLoading(false)
                val view = owner.view
                if (view.isViewActive()) {
                    AppUtils.showToast(view.requireViewContext(), msg)
                    view.onActionSuccess()
                }
            }

            400 -> {
                owner.view.showLoading(false)
                val view = owner.view
                if (view.isViewActive()) {
                    AppUtils.showToast(view.requireViewContext(), msg)
                }
            }

            else -> {
                owner.view.showLoading(false)
                owner.view.onSessionExpired()
            }
        }
        return Unit
    }
}
