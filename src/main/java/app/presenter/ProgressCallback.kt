/*
 * Maps a request outcome to the view. Success clears loading and reports success, errors are shown
 * only while the view is active, and completion is treated as an expired session.
 */
package app.presenter

import app.callback.ResponseCallback

class ProgressCallback(val presenter: UserRepositoryPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {

        presenter.view.setLoading(false)
        presenter.view.onRequestSuccess()

    }

    override fun onError(errorMsg: String?) {

        presenter.view.setLoading(false)

        if (presenter.view.isViewActive()) {
            presenter.view.showErrorMessage(errorMsg)
        }


    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }


}
