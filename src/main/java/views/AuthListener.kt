/*
 * Calls the login screen makes on its host to move between screens.
 */
package views

/**
 * The host (AuthActivity) of LoginFragment.
 */
interface AuthListener {
    fun navigateBack()

    fun showForgotPassword()

    fun showTermsConditions()

    /** The login form is wanted. */
    fun onLoginAction()
}
