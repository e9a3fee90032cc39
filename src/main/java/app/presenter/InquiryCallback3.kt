/*
 * Reports an inquiry submission to the transaction view. Success shows the returned string in a
 * MessageDialog with an OK button, and both dialog buttons ask the view to dismiss. Errors are
 * toasted, and completion reports an expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.dialogs.MessageDialog
import app.util.AppUtils

class InquiryCallback3(val presenter: TransactionPresenter) :
    ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        // The result must be a String; any other type makes this cast throw after loading has
        // already been cleared.
        val message = data as String
        if (presenter.view.isAttached()) {
            MessageDialog(
                presenter.view.getViewContext(),
                "",
                message,
                "OK",
                "",
                DialogListener(presenter)
            ).show()
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) AppUtils.showToast(
            presenter.view.getViewContext(),
            message ?: ""
        )
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }


    /**
     * Either button leads to the same dismissal request.
     */
    class DialogListener(val presenter: TransactionPresenter) : MessageDialog.ActionListener {
        override fun onPositiveClick() {
            presenter.view.onDismissRequested()
        }

        override fun onNegativeClick() {
            presenter.view.onDismissRequested()
        }

    }
}
