/*
 * Turns the keyboard search action into a first-page reload. Mode 0 sets searchSubmitted on an
 * ExperienceListFragment and calls loadExperiences(false), and other modes set reachedEnd on a
 * GiftVoucherListFragment and call loadVouchers(false). Only IME_ACTION_SEARCH is consumed; any
 * other action returns false so default handling continues.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.ListenerOwner

class SearchActionListener(
    private val owner: ListenerOwner,
    private val mode: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            0 -> {
                val fragment = owner as ExperienceListFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.searchSubmitted = true
                    fragment.loadExperiences(false)
                    true
                } else {
                    false
                }
            }
            else -> {
                val fragment = owner as GiftVoucherListFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.reachedEnd = true
                    fragment.loadVouchers(false)
                    true
                } else {
                    false
                }
            }
        }
    }

}
