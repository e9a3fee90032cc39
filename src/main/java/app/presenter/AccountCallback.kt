/*
 * Feeds a voucher redeem result into VoucherRedeemAction's view: a RewardModel opens the redeem
 * dialog, an error message becomes a toast, and completion closes the screen.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.model.RewardModel

class AccountCallback(private val presenter: VoucherRedeemAction) : ResponseCallback {
    override fun onSuccess(data: Any) {
        if (presenter.view.isActive()) {
            presenter.view.setLoading(false)
            (data as? RewardModel)?.let { rewardModel -> presenter.view.showRedeemDialog(rewardModel) }
        }
    }

    override fun onError(str: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), str ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.closeScreen()
    }
}
