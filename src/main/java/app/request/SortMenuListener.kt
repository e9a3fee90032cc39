/*
 * Turns each sort menu entry into one applySorting call carrying a filter icon, a sort key and an
 * order, so three list fragments can share one listener. Each secondary constructor passes that
 * fragment's applySorting method reference to the primary constructor.
 */
package app.request

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.ui.BusinessListFragment
import app.ui.CampaignFragment
import app.ui.InstantGiftCardFragment
import com.obroren.daali.R

/**
 * The sort menu (R.menu.sorting_menu) of the business, campaign and instant gift card lists: each
 * entry sets the list's filter icon, sort key and order (the sort case of the R8-merged
 * dispatchers these lists named).
 */
class SortMenuListener(private val applySorting: (Int, String, String) -> Unit) : PopupMenu.OnMenuItemClickListener {
    /**
     * The bound method reference keeps this fragment reachable for as long as the listener lives.
     */
    constructor(fragment: BusinessListFragment) : this(fragment::applySorting)

    constructor(fragment: CampaignFragment) : this(fragment::applySorting)

    constructor(fragment: InstantGiftCardFragment) : this(fragment::applySorting)

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item or an unknown id changes nothing.
        when (item?.itemId) {
            R.id.menuAlphabeticalAsc ->
                applySorting(R.drawable.ic_sort_alphabetical_ascending, "alphabetical", "ASC")
            R.id.menuAlphabeticalDesc ->
                applySorting(R.drawable.ic_sort_alphabetical_descending, "alphabetical", "DESC")
            R.id.menuRecentAsc ->
                applySorting(R.drawable.ic_sort_recent_ascending, "recent", "ASC")
            R.id.menuRecentDesc ->
                applySorting(R.drawable.ic_sort_recent_descending, "recent", "DESC")
            // "Relevant" clears both sort fields and shows the filter icon.
            R.id.menuRelevant ->
                applySorting(R.drawable.ic_filter_transaction, "", "")
        }
        // Returning true marks every click as handled, including a null item or an unknown id.
        return true
    }
}
