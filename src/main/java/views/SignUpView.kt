/*
 * Everything the sign-up screen shows is driven through these calls. There are three loading
 * names, but the two default methods both forward to setLoading, so the implementer writes one.
 * Besides per-field errors, some calls move the flow on (phone saved, sign-up done or cancelled).
 * Others report an existing account, an expired session or a request failure with a nullable
 * message.
 */
package views

import app.callbacks.BaseView2

/**
 * The sign-up screen (SignUpFragment = SignUpPresenter.view): its field errors and the steps of
 * the phone, code and details flow.
 */
interface SignUpView : BaseView2 {
    /**
     * Implementers write only this one, because showLoading and showProgress both forward here.
     */
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The same as setLoading, as SignUpFragment's request code names it. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired()

    fun onPhoneNumberSaved()

    fun onCancelSignUp()

    fun onSignUpSuccess()

    fun showNameError()

    fun showInvalidPhone()

    fun showPhoneError()

    fun showEmailError()

    fun showConfirmPasswordError()

    fun showPasswordMismatch()

    fun showInvalidEmail()

    fun showVerificationKeyError()

    fun showPasswordError()

    fun focusPassword()

    /** Two-step verification is on: the user id continues the flow. */
    fun onUserIdReceived(userId: String)

    fun showAccountExists()

    fun showResetComplete()

    /**
     * Gets the server's text, which may be null.
     */
    fun showRequestError(errorMessage: String?)
}
