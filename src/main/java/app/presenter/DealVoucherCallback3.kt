/*
 * Shows a deal voucher lookup on the gift search view. showLoading decides whether each outcome
 * also turns off the loading indicator, so a request started with false leaves it untouched.
 * Completion ends in onSessionExpired.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.model.DealVoucherModel

class DealVoucherCallback3(
    private val showLoading: Boolean,
    private val presenter: GiftSearchPresenter,
) :
    ResponseCallback {
    override fun onSuccess(data: Any) {
        if (data is DealVoucherModel) {
            presenter.view.showDealVoucher(data)
        }
        // Loading is cleared even when the data is not a DealVoucherModel.
        if (showLoading) presenter.view.setLoading(false)
    }

    override fun onError(message: String?) {
        if (showLoading) presenter.view.setLoading(false)
        if (presenter.view.isAttached()) AppUtils.showToast(
            presenter.view.getViewContext(),
            message ?: ""
        )
    }

    override fun onComplete() {
        if (showLoading) presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
