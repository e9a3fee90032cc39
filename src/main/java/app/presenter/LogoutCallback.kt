/*
 * Handles logout the same way on success, error and completion: loading stops and navigation goes
 * to authentication, so the user is sent there even when the request fails.
 */
package app.presenter

import app.callback.ResponseCallback

class LogoutCallback(private val presenter: ProfileRepositoryHolder) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.presenter.setLoading(false)
        presenter.presenter.navigateToAuth()
    }

    override fun onError(str: String?) {
        presenter.presenter.setLoading(false)
        presenter.presenter.navigateToAuth()
    }

    override fun onComplete() {
        presenter.presenter.setLoading(false)
        presenter.presenter.navigateToAuth()
    }
}
