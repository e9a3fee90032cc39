/*
 * Paged voucher callbacks with untyped rows; every member except showProgress must be implemented.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.Pagination

/**
 * The view of GiftVoucherPresenter (GiftVoucherListFragment, through views.GiftListView).
 */
interface GiftVoucherView : BaseView2 {
    /** The server answered 401. */
    fun onRefresh()

    fun setLoading(loading: Boolean)

    /**
     * Only a default, so overriding setLoading changes both calls.
     */
    fun showProgress(loading: Boolean) = setLoading(loading)

    fun showVouchers(vouchers: List<Any>)

    fun appendVouchers(merchants: List<Any>)

    fun setPagination(pagination: Pagination)
}
