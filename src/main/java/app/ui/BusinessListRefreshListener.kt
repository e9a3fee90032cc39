/*
 * Runs when the user pulls to refresh: it reloads the business list (not as a load-more, with the
 * loader enabled), then stops the swipe spinner at once instead of waiting for the load.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.AutocompleteBinding

class BusinessListRefreshListener(val fragment: BusinessListFragment, val binding: AutocompleteBinding) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadBusinesses(isLoadMore = false, isLoaderEnabled = true)
        binding.swipeRefreshLayout.isRefreshing = false
    }

}
