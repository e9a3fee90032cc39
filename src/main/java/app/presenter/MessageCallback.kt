/*
 * Reports a MessagePresenter send request to its view, and each outcome first clears the loading
 * state.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.BaseResponse
import app.callback.ResponseCallback
import app.utils.AppUtils

class MessageCallback(private val presenter: MessagePresenter, private val reference: String) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        if (data is BaseResponse)
            // The reference given at construction is passed back with the server message; a result
            // that is not a BaseResponse shows nothing.
            presenter.view.onMessageSent(data.message, reference)
    }

    override fun onError(error: String?) {
        presenter.view.setLoading(false)
        // The toast appears only for an attached view; a null error gives empty text.
        presenter.view.takeIf { it.isAttached() }?.let {
            AppUtils.showToast(it.context(), error ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        // Completion puts the view into its empty state.
        presenter.view.showEmpty()
    }
}
