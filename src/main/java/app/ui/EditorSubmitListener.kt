/*
 * Runs the owning search fragment's performSearch(true) when the keyboard's search action fires.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorSubmitListener(
    private val owner: SearchFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val fragment = owner

        // Returning false for any other action lets the text view handle it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.performSearch(true)
            return true
        }
        return false
    }
}
