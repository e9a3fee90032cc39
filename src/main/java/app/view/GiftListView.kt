/*
 * Redirects every ActivityView callback to a voucher-list name, so an implementer writes only the
 * list-side methods for loads, pages, filter state, item clicks and retries. The only default left
 * with logic is showDealVoucher, which skips null pages.
 */
package app.view

import com.obroren.daali.database.rewards.RewardDb
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.Pagination

/**
 * The voucher list (VoucherListFragment) as GiftSearchPresenter's view: ActivityView under the
 * names this screen gives its callbacks (GiftTransactionsCallback & co. call the ActivityView ones).
 */
interface GiftListView : ActivityView {
    override fun setLoadingMore(isLoading: Boolean)

    fun onRetryClicked()

    fun onFilterChanged(state: RewardDb?)

    fun onVoucherListLoaded(voucherList: DealVoucherModel)

    fun onItemClick(position: Int, viewType: Int)

    fun onLoadMoreFinished()

    fun setPagination(pagination: Pagination)

    fun appendVouchers(model: DealVoucherModel)

    /**
     * With this override, showLoading, showProgress and setLoading all end at setLoadingMore,
     * which implementers must provide.
     */
    override fun setLoading(isLoading: Boolean) = setLoadingMore(isLoading)

    /**
     * refreshData, and through it onDealPurchaseConfirmed, becomes a retry.
     */
    override fun refreshData() = onRetryClicked()

    override fun setPointsSummary(balanceState: RewardDb?) = onFilterChanged(balanceState)

    override fun showVoucherList(voucherList: DealVoucherModel) = onVoucherListLoaded(voucherList)

    override fun openVoucherDetail(selectedIndex: Int, type: Int) = onItemClick(selectedIndex, type)

    override fun onLoadComplete() = onLoadMoreFinished()

    override fun showDealVoucher(dealVoucherModel: DealVoucherModel?) {
        dealVoucherModel?.let { appendVouchers(it) }
    }

    override fun onPageLoaded(pagination: Pagination) = setPagination(pagination)
}
