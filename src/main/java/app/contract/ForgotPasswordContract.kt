/*
 * The flag says whether input holds an email, and the call returns nothing.
 */
package app.contract

/**
 * The presenter contract that app.presenter.ForgotPasswordPresenter implements.
 */
interface ForgotPasswordContract {
    fun requestPasswordReset(input: String, isEmail: Boolean)
}
