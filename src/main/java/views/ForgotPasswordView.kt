/*
 * Contract of the reset-password flow: one request error, field-level errors, focus moves and the
 * switch from requesting a code to setting a password.
 */
package views

import app.callbacks.BaseView2

/**
 * The forgot-password screen (ForgotPasswordFragment = ForgotPasswordPresenter.view).
 */
interface ForgotPasswordView : BaseView2 {
    fun setLoading(loading: Boolean)

    /**
     * Gets a nullable message, so the implementer decides what a null looks like.
     */
    fun showRequestError(error: String?)

    /** The reset code was sent: the code and new password form is shown. */
    fun showResetCodeScreen()

    fun onResetSuccess()

    fun showEmailError()

    fun showPhoneError()

    fun showResetCodeError()

    fun focusPassword()

    fun showPasswordMismatch()

    fun showPasswordError()

    fun showNewPasswordError()
}
