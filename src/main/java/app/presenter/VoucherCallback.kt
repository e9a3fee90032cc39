/*
 * Routes a GoalPresenter voucher search outcome to the view: success shows the VoucherDataModel,
 * an error is toasted, and completion reports an expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.model.VoucherDataModel

/**
 * [ResponseCallback] of GoalPresenter.search: the found vouchers go to the view. The loading
 * indicator is cleared only when the search showed it.
 */
class VoucherCallback(private val showLoading: Boolean, private val presenter: GoalPresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        if (showLoading) presenter.view.setLoading(false)
        // Any other result type throws ClassCastException.
        presenter.view.showVouchers(data as VoucherDataModel)
    }

    override fun onError(message: String?) {
        if (showLoading) presenter.view.setLoading(false)
        // The toast appears only while the view is active, and a null message shows as empty text.
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        if (showLoading) presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
