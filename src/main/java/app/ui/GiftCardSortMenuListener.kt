package app.ui

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.obroren.daali.R

/**
 * The instant gift card screen's sort menu: each entry sets the filter icon, sort key and order
 * (the sort-menu case of the R8-merged app.listeners.CallbackAdapter).
 */
class GiftCardSortMenuListener(private val fragment: InstantGiftCardFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item or an unknown id changes nothing.
        when (item?.itemId) {
            R.id.menuAlphabeticalAsc ->
                fragment.applySorting(R.drawable.ic_sort_alphabetical_ascending, "alphabetical", "ASC")
            R.id.menuAlphabeticalDesc ->
                fragment.applySorting(R.drawable.ic_sort_alphabetical_descending, "alphabetical", "DESC")
            R.id.menuRecentAsc ->
                fragment.applySorting(R.drawable.ic_sort_recent_ascending, "recent", "ASC")
            R.id.menuRecentDesc ->
                fragment.applySorting(R.drawable.ic_sort_recent_descending, "recent", "DESC")
            // "Relevant" clears both sort fields and shows the filter icon.
            R.id.menuRelevant ->
                fragment.applySorting(R.drawable.ic_filter_transaction, "", "")
        }
        return true
    }
}
