/*
 * Handles clicks in the voucher list's popup menu. Only menuShowUsed acts: it resets the
 * fragment's pagination, flips showUsed and reloads. Every click returns true.
 */
package app.ui

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.obroren.daali.R

/**
 * The voucher list's menu: the show-used item toggles showUsed and reloads from row 0.
 */
class ShowUsedMenuListener(private val fragment: VoucherListFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item matches no branch and only returns true.
        when (item?.itemId) {
            R.id.menuShowUsed -> {
                // Go back to row 0 before reloading, so the toggled list starts from its first
                // row.
                fragment.pagination.currentRow = 0
                // showUsed follows the new checked state.
                item.isChecked = !item.isChecked
                fragment.showUsed = item.isChecked
                // The reload runs after both the row reset and the showUsed change, so it uses
                // both.
                fragment.loadVouchers(true)
            }
        }
        return true
    }
}
