/*
 * Login contract: busy state, success, the server's error text, field errors, the two-step code
 * step and going back.
 */
package views

import app.callbacks.BaseView2

/**
 * The login screen (LoginFragment = UserLoginPresenter.view).
 */
interface LoginView : BaseView2 {
    /**
     * The only loading method implementers write, because showLoading forwards to it by default.
     */
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    fun onLoginSuccess()

    /**
     * Gets the server's message, which may be null.
     */
    fun showLoginError(msg: String?)

    fun showVerificationKeyError()

    /** Two-step verification is on: the code form is shown for this user. */
    fun showValidateLogin(userId: String)

    fun showUsernameError()

    fun showPasswordError()

    fun goBack()
}
