/*
 * Turns the outcome of a request into updates on the presenter's view. A success shows the
 * server's message as a toast and ends the refresh. An error shows the error text as a toast, and
 * completion reports an expired session. Each path first clears the loading indicator.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.BaseResponse
import app.callbacks.ResponseCallback
import app.utils.AppUtils

internal class BaseResponseCallback2(private val presenter: UserRepositoryPresenter, private val shouldRefresh: Boolean) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        val model = data as BaseResponse
        if (presenter.view.isAttached()) {
            val message = model.message
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
        // This runs even when the view is detached, so the refresh state is passed on whether or
        // not the toast was shown.
        presenter.view.finishRefresh(shouldRefresh)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
