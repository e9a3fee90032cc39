/*
 * Handles a reward request for the voucher purchase presenter: on success it shows the reward and
 * caches its balances, converted to strings, through the reward data source.
 */
package app.presenter

import app.util.AppUtils
import com.obroren.daali.model.RewardModel
import app.balance.BalanceState
import app.callbacks.ResponseCallback

class RewardCallback3(val presenter: VoucherPurchasePresenter):ResponseCallback {
    override fun onSuccess(data: Any) {
        // If the view is detached nothing happens, not even clearing loading; data that is not a
        // RewardModel is ignored once loading stops.
        if (presenter.view.isAttached()) {
            presenter.view.setLoading(false)
            if (data is RewardModel) {
                val reward = data
                presenter.view.showReward(reward)
                // Each numeric balance becomes its toString form, so a basePoints of 150 is stored
                // as "150"; lastUpdated is kept as given.
                var balanceState = BalanceState(
                    reward.totalBalance.toString(),
                    reward.availableBalance.toString(),
                    reward.basePoints.toString(),
                    reward.standardPoints.toString(),
                    reward.premiumPoints.toString(),
                    reward.spendPoints.toString(),
                    reward.lastUpdated
                )
                presenter.rewardDataSource.insert(balanceState)
            }
        }
    }

    override fun onError(message: String?) {
        val view=presenter.view
        view.setLoading(false)
        if (view.isActive()) AppUtils.showToast(view.getViewContext(),message ?: "")
    }

    override fun onComplete() {
        val view=presenter.view
        view.setLoading(false)
    }

}
