/*
 * A single redeemVoucher call keyed by a String id, which returns nothing.
 */
package app.contract

/**
 * The presenter contract that app.presenter.VoucherPurchasePresenter implements.
 */
interface VoucherPresenter2 {
    fun redeemVoucher(voucherId: String)
}
