/*
 * Handles focus changes by mode: mode 0 shows the password hint layout only while the field is
 * focused, and any other mode forwards to CardInputWidget.d. The target must match the mode's type
 * or the cast throws.
 */
package app.ui

import android.view.View
import app.binding.PasswordHintBinding
import app.support.AppUtils
import com.stripe.android.view.CardInputWidget

class FocusChangeListener(private val mode: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> AppUtils.setVisible((target as PasswordHintBinding).passwordHint.layoutPasswordHint, hasFocus)
            else -> CardInputWidget.d(target as CardInputWidget, v, hasFocus)
        }
    }
}
