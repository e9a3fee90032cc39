package views

import app.callbacks.BaseView2

/**
 * The gift voucher list (GiftVoucherListFragment): the voucher a row opens.
 */
interface GiftListView : BaseView2 {
    fun openVoucher(position: Int)
}
