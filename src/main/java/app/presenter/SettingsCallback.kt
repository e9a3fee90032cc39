/*
 * Reacts to a GiftSearchPresenter request. Success hides progress and refreshes data, error hides
 * progress and toasts when the view is active, and completion hides progress and calls
 * onSessionExpired.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils

class SettingsCallback(val presenter: GiftSearchPresenter) :
    ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.showProgress(false)
        presenter.view.refreshData()
    }

    override fun onError(message: String?) {
        presenter.view.showProgress(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.showProgress(false)
        presenter.view.onSessionExpired()
    }
}
