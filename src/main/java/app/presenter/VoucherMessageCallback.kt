/*
 * Shows the text of a successful response in a one-button dialog and moves the view on once the
 * user answers. Errors show a message, and completion triggers session-expired handling.
 */
package app.presenter

import app.callback.ResponseCallback
import app.dialogs.MessageDialog
import app.util.AppUtils

class VoucherMessageCallback(private val presenter: RepositoryPresenter6) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false)
        // Only String payloads open the dialog; any other payload just leaves loading hidden.
        if (data is String) {
            if (presenter.view.isViewActive()) {
                // The title and the negative label are empty, and both button callbacks call
                // onRequestSent, so either answer continues the same way.
                val dialog = MessageDialog(
                    presenter.view.requireViewContext(),
                    "",
                    data,
                    "OK",
                    "",
                    object : MessageDialog.ActionListener {
                        override fun onPositiveClick() {
                            presenter.view.onRequestSent()
                        }

                        override fun onNegativeClick() {
                            presenter.view.onRequestSent()
                        }

                    })
                dialog.show()
            }
        }
    }

    override fun onError(msg: String?) {
        presenter.view.showLoading(false)
        if (presenter.view.isViewActive()) {
            AppUtils.showMessage(presenter.view.getViewContext(), msg ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired()
    }

}
