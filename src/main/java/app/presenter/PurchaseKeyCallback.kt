/*
 * Receives the purchase key reply. When the reply is a PurchaseRequestKey, it starts the point
 * redemption on VoucherRedeemAction with the key's request id.
 */
package app.presenter

import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import com.obroren.daali.jsonPojo.giftcard.VoucherTransactionRequest
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class PurchaseKeyCallback(
    private val presenter: VoucherRedeemAction,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        val purchase = data is PurchaseRequestKey
        if (purchase) {
            // Loading is not cleared here, because the chained redeemVoucher call takes over the
            // request and sets loading again.
            presenter.redeemVoucher("point", VoucherTransactionRequest((data as PurchaseRequestKey).requestId, ""))
        } else {
            // Any other reply type ends the flow by clearing loading.
            presenter.view.setLoading(false)
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        val view = presenter.view
        if (view.isActive()) AppUtils.showToast(view.getViewContext(), message ?: "")
    }

    override fun onComplete() { presenter.view.setLoading(false) }
}
