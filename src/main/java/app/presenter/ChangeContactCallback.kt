/*
 * Turns the response to a contact change or an account deletion into one view call, chosen by the
 * event string given at construction. Loading is hidden on every path.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils

class ChangeContactCallback(
    private val repositoryPresenter6: UserRepositoryPresenter,
    private val event: String,
    private val newContact: String
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        repositoryPresenter6.view.showLoading(false)
        if (repositoryPresenter6.view.isViewActive()) {
            // Events other than these three match no branch, so success then only hides the
            // indicator; deletion passes an empty string to the view.
            if (event == "change_email") {
                repositoryPresenter6.view.onEmailChanged()
            } else if (event == "delete") {
                repositoryPresenter6.view.onAccountDeleted("")
            } else if (event == "change_phone") {
                repositoryPresenter6.view.onPhoneChanged(newContact)

            }
        }
    }

    override fun onError(msg: String?) {
        repositoryPresenter6.view.showLoading(false)
        if (repositoryPresenter6.view.isViewActive()) {
            AppUtils.showMessage(repositoryPresenter6.view.getViewContext(), msg ?: "")
        }
    }

    override fun onComplete() {
        repositoryPresenter6.view.showLoading(false)
        repositoryPresenter6.view.onSessionExpired()
    }
}
