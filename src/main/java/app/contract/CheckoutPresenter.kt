/*
 * Exposes its view and repository read-only. redeemVoucher takes a nullable request, so
 * implementations must handle a missing one.
 */
package app.contract

import app.request.RequestRepository
import app.view.VoucherView
import com.obroren.daali.jsonPojo.giftcard.VoucherTransactionRequest

/**
 * The presenter contract that app.presenter.VoucherRedeemAction implements.
 */
interface CheckoutPresenter {
    val view: VoucherView

    val repository: RequestRepository

    fun redeemVoucher(redeemType: String, request: VoucherTransactionRequest?)

    fun reset()
}
