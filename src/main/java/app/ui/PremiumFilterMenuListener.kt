/*
 * Handles clicks in the gift card screen's filter popup. Only menuShowUsed acts: it flips its
 * check mark, copies the new state into the fragment's premiumOnly and asks the fragment to
 * refresh.
 */
package app.ui

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.obroren.daali.R

/**
 * The gift card screen's filter menu: the show-used item toggles premiumOnly and reloads.
 */
class PremiumFilterMenuListener(private val fragment: GiftCardFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // Only the show-used item is handled. Its checked state is flipped, and the new value
        // becomes premiumOnly before the items load again.
        if (menuItem != null && menuItem.itemId == R.id.menuShowUsed) {
            menuItem.isChecked = !menuItem.isChecked
            fragment.premiumOnly = menuItem.isChecked
            // onRefresh runs after premiumOnly is set, so the reload uses the new filter.
            fragment.onRefresh(true)
        }
        return true
    }
}
