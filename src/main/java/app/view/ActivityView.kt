/*
 * Callback contract between a wallet presenter and its screen: list replacement, page appends,
 * points summary, loading and paging. Several loading names and onDealPurchaseConfirmed are
 * defaults that forward to one abstract method, so an implementer needs only setLoading and
 * refreshData for them.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.database.rewards.RewardDb
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.Pagination

/**
 * The gift card screen (GiftCardFragment): the voucher a row opens, with the adapter's view mode.
 * GiftSearchPresenter's callbacks show the wallet lists, the points and the paging through it.
 */
interface ActivityView : BaseView2 {
    fun openVoucherDetail(selectedIndex: Int, type: Int)

    /** Replaces the shown lists. */
    fun showVoucherList(voucherList: DealVoucherModel)

    /** Adds a further page to the shown lists. */
    fun showDealVoucher(dealVoucherModel: DealVoucherModel?)

    fun setPointsSummary(balanceState: RewardDb?)

    /** Reloads the wallet, after a transaction was marked used. */
    fun refreshData()

    /** A deal bought from the wallet was confirmed: the wallet shows it. */
    fun onDealPurchaseConfirmed() = refreshData()

    fun setLoading(isLoading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    /** The presenter's request start: GiftListView's setLoadingMore, showProgress is setLoading. */
    fun setLoadingMore(isLoading: Boolean) = setLoading(isLoading)

    /**
     * All four loading names end at the same handler.
     */
    fun showProgress(loading: Boolean) = setLoading(loading)

    /** A request ended: the pull-to-refresh spinner stops. */
    fun onLoadComplete()

    fun onPageLoaded(pagination: Pagination)

    /** The server answered 401. */
    fun onSessionExpired()
}
