/*
 * Focus on the watched field shows passwordHint's layout; losing focus hides it through setVisible
 * with GONE, so the hint takes no space while hidden.
 */
package app.ui

import android.view.View
import app.support.setVisible
import binding.ForgotPasswordBinding

/**
 * The reset-password field of ForgotPasswordFragment: the password hint shows only while the field
 * has focus (the app case of the R8-merged FocusChangeListener, whose other case is Stripe's).
 */
class PasswordHintFocusListener(private val binding: ForgotPasswordBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.passwordHint.layoutPasswordHint.setVisible(hasFocus)
    }
}
