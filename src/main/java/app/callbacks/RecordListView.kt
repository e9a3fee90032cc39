/*
 * Screen contract layered on BaseView2. Rows report an Int position, and the voucher lists are
 * List<Any>, so implementations cast each element.
 */
package app.callbacks

import com.obroren.daali.model.Pagination

/**
 * A business's vouchers (BusinessVoucherFragment): what its presenter shows and what the voucher
 * rows report.
 */
interface RecordListView : BaseView2 {
    fun onItemChanged(position: Int)

    fun openCheckout(position: Int)

    fun showVouchers(models: List<Any>)

    fun appendVouchers(models: List<Any>)

    fun setLoading(loading: Boolean)

    fun setPagination(pagination: Pagination)

    fun onSessionExpired()
}
