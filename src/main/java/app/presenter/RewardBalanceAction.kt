/*
 * Branches on the status code. A 200 stores and shows the balance, and a 400 shows the message.
 * Any other value hides loading and triggers session-expired handling.
 */
package app.presenter

import app.util.AppUtils
import com.obroren.daali.model.RewardModel
import app.model.BalanceState

class RewardBalanceAction(private val presenter: GiftSearchPresenter) :
    (RewardModel?, String, Int) -> Unit {
    override fun invoke(data: RewardModel?, msg: String, status: Int) {
        if (status == 200) {
            // All of the 200 work, including hiding loading, runs only while the view is active.
            if (presenter.view.isViewActive()) {
                val state = if (data != null)
                    // Numeric fields are converted to strings, and lastUpdated is passed as is.
                    BalanceState(
                        data.totalBalance.toString(), data.availableBalance.toString(),
                        data.basePoints.toString(), data.standardPoints.toString(), data.premiumPoints.toString(),
                        data.spendPoints.toString(), data.lastUpdated
                    )
                else
                    null
                if (state != null) {
                    presenter.rewardDataSource.insert(state)
                    presenter.view.setPointsSummary(state)
                }
                // The alert with the server message appears even when no model came back.
                AppUtils.showAlert(presenter.view.requireViewContext(), msg)
                presenter.view.showLoading(false)
            }
        } else if (status == 400) {
            presenter.view.showLoading(false)
            if (presenter.view.isViewActive()) {
                AppUtils.showMessage(presenter.view.requireViewContext(), msg)
            }
        } else {
            presenter.view.showLoading(false)
            presenter.view.onSessionExpired()
        }

    }
}
