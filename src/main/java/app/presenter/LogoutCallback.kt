package app.presenter

import app.callback.ResponseCallback

/**
 * Success, error and completion all do the same thing: hide loading and end the request. The
 * response is ignored.
 */
class LogoutCallback(private val presenter: ProfileRepositoryHolder) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.presenter.showLoading(false)
        presenter.presenter.onRequestFinished()
    }

    override fun onError(str: String?) {
        presenter.presenter.showLoading(false)
        presenter.presenter.onRequestFinished()
    }

    override fun onComplete() {
        presenter.presenter.showLoading(false)
        presenter.presenter.onRequestFinished()
    }
}
