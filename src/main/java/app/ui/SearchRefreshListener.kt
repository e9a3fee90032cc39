/*
 * Turns a swipe on the search screen into SearchFragment.performSearch(true) and then stops the
 * swipe spinner. The binding is held only to reach that spinner.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentSearchBinding

/**
 * Swipe refresh of the search results (the swipe-refresh case of the R8-merged DelegatingListener).
 */
class SearchRefreshListener(
    private val fragment: SearchFragment,
    private val binding: FragmentSearchBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // true marks a refresh-triggered search; the spinner is cleared right after it starts.
        fragment.performSearch(true)
        (binding.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
    }
}
