/*
 * Submits the forgot-password form when the keyboard's Done action fires and returns true to
 * consume it. Any other action returns false, so default handling continues.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obroren.daali.ui.fragment.ForgotPasswordFragment

class ForgotPasswordEditorListener(private val fragment: ForgotPasswordFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?) =
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submit()
            true
        } else {
            false
        }
}
