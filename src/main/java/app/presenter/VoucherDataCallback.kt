/*
 * Receives the voucher screen data and turns its reward balance into a BalanceState. That state is
 * stored through rewardDataSource and set on the view, and then the four voucher lists are shown.
 * The error and completion paths clear loading, and completion also reports an expired session.
 */
package app.presenter

import com.obroren.daali.model.VoucherDataModel
import app.utils.AppUtils
import state.BalanceState
import app.callbacks.ResponseCallback

internal class VoucherDataCallback(private val presenter: LocationPermissionPresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        val result = data as VoucherDataModel
        val balance = result.reward
        // Numeric balance fields are converted to strings, so a totalBalance of 150 becomes "150".
        // lastUpdated is passed as it is.
        val balanceState = BalanceState(balance.totalBalance.toString(), balance.availableBalance.toString(), balance.basePoints.toString(), balance.standardPoints.toString(),
                balance.premiumPoints.toString(), balance.spendPoints.toString(), balance.lastUpdated)
        // The same BalanceState instance is stored first and then set on the view, so the store
        // and the screen hold the same values.
        presenter.rewardDataSource.insert(balanceState)
        presenter.view.setReward(balanceState)
        presenter.view.showVouchers(result.goalList, result.popularList, result.experienceList, result.voucherList)
        presenter.view.setLoading(false)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
        presenter.view.setLoading(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
