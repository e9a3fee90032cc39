/*
 * On the keyboard's search action, stores the typed text as the fragment's search term, resets
 * paging and reloads vouchers; any other action returns false.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.GiftCardListBinding

class ListSearchListener(
    private val owner: VoucherListFragment,
    private val binding: GiftCardListBinding,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val fragment = owner
        val views = binding

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchTerm = views.searchInput.text.toString()
            // Reset before loading, so a new search starts from row 0 instead of the row reached
            // by scrolling.
            fragment.pagination.currentRow = 0
            fragment.loadVouchers(true)
            return true
        }
        return false
    }
}
