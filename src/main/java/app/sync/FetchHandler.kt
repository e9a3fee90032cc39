package app.sync

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.InstantGiftCardBinding
import app.ui.InstantGiftCardFragment

/**
 * The gift card list's pull-to-refresh: target is the screen's binding, argument the fragment.
 */
class FetchHandler(val target: Any, val kind: Int, val argument: Any) : SwipeRefreshLayout.OnRefreshListener {
    
    // R8 also merged here two task continuations of Firebase (Messaging's request deduplicator and
    // Remote Config's fetch handler); they run inside their libraries, never through this class.

    override fun onRefresh() {
        val binding = target as InstantGiftCardBinding
        val fragment = argument as InstantGiftCardFragment
        // Clears the refresh spinner before starting the gift card reload.
        binding.swipeRefreshLayout.setRefreshing(false)
        fragment.loadGiftCards(true)
    }
    
}
