/*
 * Adds opening the voucher at a list position to the voucher view.
 */
package views

import app.view.GiftVoucherView

/**
 * The gift voucher list (GiftVoucherListFragment): the voucher a row opens.
 */
interface GiftListView : GiftVoucherView {
    fun openVoucher(position: Int)
}
