package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import app.util.NetworkUtils
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import com.obroren.daali.jsonPojo.offer.RedeemVoucherRequest

/**
 * Handles the purchase response by sending a redeem request built from its request id.
 */
class VoucherRedeemCallback(private val presenter: VoucherPurchasePresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false)
        if (data is PurchaseRequestKey) {
            // Throws if the response has no request id.
            val key = data.requestId!!
            if (NetworkUtils.isConnected(presenter.view.requireViewContext())) {
                presenter.view.showLoading(true)
                val request = RedeemVoucherRequest(key)
                val userToken = AppUtils.getUserToken(presenter.view.requireViewContext())
                presenter.authHelper().withAuth(
                    RedeemVoucherAction(
                        presenter,
                        request,
                        userToken
                    )
                )
            } else {
                // The context is only used while the view is still active.
                if (presenter.view.isViewActive()) {
                    NetworkUtils.showNoConnection(presenter.view.requireViewContext())
                }
            }
        } else {
            presenter.view.showLoading(false)
        }
    }

    override fun onFailure(msg: String?) {
        presenter.view.showLoading(false)
        if (presenter.view.isViewActive()) {
            AppUtils.showAlert(presenter.view.requireViewContext(), msg)
        }
    }

    override fun onUnauthorized() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired()
    }
}
