/*
 * Calls the fragment's submit on the keyboard's Done action and consumes that event. Every other
 * editor action returns false and falls through to the default behaviour.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obroren.daali.ui.fragment.ForgotPasswordFragment

class ForgotPasswordSubmitListener(private val fragment: ForgotPasswordFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?) =
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submit()
            true
        } else {
            false
        }
}
