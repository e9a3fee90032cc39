/*
 * Calls the sign-up and reset screens make on their host to change screen.
 */
package views

/**
 * The host (AuthActivity) of the sign-up and forgot-password fragments.
 */
interface LoginFragmentListener {
    fun onForgotPasswordDone()

    fun onBackRequested()

    fun onLoginRequested()

    fun onSignUpCanceled()

    fun onSignUpFinished()

    fun onTermsConditionsClicked()

    fun onProceed()
}
