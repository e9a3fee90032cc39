package app.presenter

import com.obroren.daali.model.RewardModel
import app.util.AppUtils
import callback.ResponseCallback

/**
 * Callback that shows a loaded [RewardModel], or a toast with the error while the view is active.
 */
class RewardCallback(
    private val presenter: GiftCardPresenter2
) : ResponseCallback {
    override fun onSuccess(p0: Any) {
        // A payload of any other type leaves the loading state on.
        if (p0 is RewardModel) {
            val rewardPresenter = presenter
            rewardPresenter.view.setLoading(false)
            rewardPresenter.view.showRedeemDialog(p0)
        }
    }

    override fun onError(p0: String?) {
        val rewardPresenter = presenter
        // Loading is cleared even when the view is inactive. Only the toast waits for an active
        // view.
        rewardPresenter.view.setLoading(false)
        if (rewardPresenter.view.isActive()) {
            AppUtils.showToast(rewardPresenter.view.getViewContext(), p0 ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }
}
