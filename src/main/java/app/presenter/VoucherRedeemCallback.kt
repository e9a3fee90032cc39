/*
 * Runs the second stage of a voucher redemption. A returned request key is wrapped in
 * RedeemVoucherRequest and passed, with the user token, to RedeemVoucherAction through the
 * user-name query.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import app.util.NetworkUtils
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import com.obroren.daali.jsonPojo.offer.RedeemVoucherRequest

class VoucherRedeemCallback(private val presenter: VoucherPurchasePresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false)
        if (data is PurchaseRequestKey) {
            // A key without a requestId throws here, before any network check.
            val key = data.requestId!!
            if (NetworkUtils.isNetworkAvailable(presenter.view.getViewContext())) {
                // Loading was hidden above and is shown again for the follow-up request.
                presenter.view.showLoading(true)
                val request = RedeemVoucherRequest(key)
                val userToken = AppUtils.getUserToken(presenter.view.requireViewContext())
                presenter.userDataSource.queryUserName(
                    RedeemVoucherAction(
                        presenter,
                        request,
                        userToken
                    )
                )
            } else {
                // With no network, the key is dropped and the user only sees the no-internet
                // dialog.
                if (presenter.view.isViewActive()) {
                    NetworkUtils.showNoInternetDialog(presenter.view.getViewContext())
                }
            }
        } else {
            presenter.view.showLoading(false)
        }
    }

    override fun onError(msg: String?) {
        presenter.view.showLoading(false)
        if (presenter.view.isViewActive()) {
            // Errors here go through showAlert rather than showMessage.
            AppUtils.showAlert(presenter.view.getViewContext(), msg ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired()
    }
}
