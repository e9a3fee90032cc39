package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroren.daali.databinding.FragmentHomeBinding

class BusinessListRefreshListener(val fragment: BusinessListFragment, val binding: FragmentHomeBinding) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * The spinner is stopped right after the request is issued, not when results arrive.
     */
    override fun onRefresh() {
        fragment.loadBusinesses(isLoadMore = false, isLoaderEnabled = true)
        binding.swipeRefreshLayout.isRefreshing = false
    }

}
