/*
 * Connects the swipe gesture on the instant gift card list to loadGiftCards(true). The binding is
 * kept only to stop the swipe spinner.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.InstantGiftCardBinding

/**
 * Swipe refresh of the instant gift card list.
 */
class GiftCardsRefreshListener(
    private val binding: InstantGiftCardBinding,
    private val fragment: InstantGiftCardFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Clears the refresh spinner before starting the gift card reload.
        binding.swipeRefreshLayout.setRefreshing(false)
        fragment.loadGiftCards(true)
    }
}
