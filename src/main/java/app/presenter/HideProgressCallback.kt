/*
 * Response callback for the sign-up presenter that clears the view's loading state on success,
 * error and completion alike.
 */
package app.presenter

import app.callbacks.ResponseCallback

class HideProgressCallback(private val presenter: SignUpPresenter) : ResponseCallback {
    override fun onSuccess(obj: Any) {
        presenter.view.setLoading(false)
    }

    override fun onError(errorMessage: String?) {
        presenter.view.setLoading(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }
}
