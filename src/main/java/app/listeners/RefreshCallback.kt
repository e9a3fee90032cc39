package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.CardListBinding
import app.ui.SearchVoucherFragment

/** Listener adapter acting on [target] with the extra value [arg]. */
class RefreshCallback(val target: Any?, val arg: Any?) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val fragment = target as SearchVoucherFragment
        val binding = arg as CardListBinding
        // The spinner is cleared right after searchVouchers(true) returns.
        fragment.searchVouchers(true)
        (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
    }

    // R8 also merged here datatransport's Uploader critical section (recording dropped events);
    // it runs inside that library.
}
