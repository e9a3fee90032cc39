/*
 * Runs the sign-up fragment's auth action when the keyboard's Done action fires and reports the
 * event as consumed; other actions return false, so default handling continues.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obroren.daali.ui.fragment.SignUpFragment

class SignUpEditorActionListener(private val fragment: SignUpFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
            fragment.performAuthAction()
            true
        }

        else -> false
    }
}
