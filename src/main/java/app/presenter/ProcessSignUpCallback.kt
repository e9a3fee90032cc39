/*
 * Hides the loading indicator on error and on completion, and passes any error text to
 * showRequestError.
 */
package app.presenter

import app.listener.ResponseCallback

class ProcessSignUpCallback(private val presenter: SignUpPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
    }

    override fun onError(error: String?) {
        presenter.view.showLoading(false)
        presenter.view.showRequestError(error)
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
    }
}
