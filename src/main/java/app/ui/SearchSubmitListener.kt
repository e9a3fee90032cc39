/*
 * When the keyboard's search action is pressed, starts a new gift-card search on the fragment.
 * Other actions return false, leaving them unhandled.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchSubmitListener(private val fragment: InstantGiftCardFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searching = true
            fragment.loadGiftCards(newSearch = true)
            true
        } else false
    }

}
