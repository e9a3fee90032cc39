/*
 * On swipe-to-refresh, resets the voucher list to row 0 and reloads it, then hides the spinner as
 * soon as loadVouchers returns.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.GiftCardListBinding

class RefreshListener(
    private val owner: VoucherListFragment,
    private val binding: GiftCardListBinding,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val fragment = owner
        val views = binding

        fragment.pagination.currentRow = 0
        fragment.loadVouchers(true)
        views.swipeRefresh.isRefreshing = false
    }
}
