package views

/**
 * The host (AuthActivity) of LoginFragment.
 */
interface AuthListener {
    fun navigateBack()

    fun showForgotPassword()

    fun showTermsConditions()
}
