package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.giftcard.GiftCardTransactionRequest
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey

/**
 * [ResponseCallback] for a gift card purchase of [GiftCardPresenter2].
 *  - onSuccess: if data is PurchaseRequestKey → redeem with "point", else reset loading
 *  - onError: if view active → showToast, then reset loading
 *  - onComplete: reset loading
 */
class GiftCardPurchaseCallback(
    private val presenter: GiftCardPresenter2
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        if (data is PurchaseRequestKey) {
            // A PurchaseRequestKey leads straight into redeeming with "point". The transaction
            // carries only its requestId, an empty string and zero.
            presenter.redeemGiftCard(
                "point",
                GiftCardTransactionRequest(data.requestId, "", 0)
            )
        } else {
            presenter.view.setLoading(false)
        }
    }

    override fun onError(error: String?) {
        // The toast needs a context, so it shows only while the view is active. Loading is cleared
        // either way.
        if (presenter.view.isActive()) {
            presenter.view.let { view ->
                AppUtils.showToast(view.getViewContext(), error ?: "")
            }
        }
        presenter.view.setLoading(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }
}
