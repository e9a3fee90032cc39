/*
 * Reports the outcome of a password reset to the forgot-password view. On success, while the view
 * is active, a dialog is shown whose positive button calls onResetSuccess through
 * ResetPasswordListener; its negative button does nothing. An error reaches the view through
 * showRequestError and, while the view is active, also as a toast. Every path clears loading.
 */
package app.presenter

import app.callbacks.ResponseCallback
import app.utils.AppUtils
import app.view.BackPressedCallback

class ResetPasswordCallback(private val presenter: ForgotPasswordPresenter) : ResponseCallback {
    override fun onSuccess(obj: Any) {
        presenter.view.setLoading(false)
        if(presenter.view.isActive()){
            val msg = "Your password  reset successfully. Please login to continue."
            AppUtils.showCallbackDialog(
                presenter.view.getViewContext(),
                "Password Reset!", msg, ResetPasswordListener(presenter)
            )
        }
    }

    override fun onError(errorMessage: String?) {
        presenter.view.setLoading(false)
        presenter.view.showRequestError(errorMessage)
        if(presenter.view.isActive()){
            AppUtils.showToast(presenter.view.getViewContext(), errorMessage ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }

    class ResetPasswordListener(private val presenter: ForgotPasswordPresenter) : BackPressedCallback {
        override fun onPositive() {
            presenter.view.onResetSuccess()
        }

        override fun onNegative() {

        }
    }
}
