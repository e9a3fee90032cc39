/*
 * On the keyboard's search action, sets the fragment's pending flag and calls loadVouchers(false),
 * without reading the input or resetting the row first; any other action returns false.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SubmitActionListener(
    private val owner: BusinessVoucherFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val fragment = owner

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.pending = true
            fragment.loadVouchers(false)
            return true
        }
        return false
    }
}
