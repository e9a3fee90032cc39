package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils

/**
 * Reports a settings update to the view. Failure messages are toasted only while the view is
 * active.
 */
class SettingsCallback(val presenter: GiftSearchPresenter) :
    ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.showProgress(false)
        presenter.view.onSettingsUpdated()
    }

    override fun onFailure(message: String) {
        presenter.view.showProgress(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.requireViewContext(), message)
        }
    }

    override fun onComplete() {
        presenter.view.showProgress(false)
        presenter.view.onRequestComplete()
    }
}
