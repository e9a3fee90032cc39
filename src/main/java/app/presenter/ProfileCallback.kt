/*
 * Applies a fetched profile response for ProfilePresenter. On success, a present reward part
 * becomes a BalanceState with its numbers turned into strings, which is stored and pushed to the
 * view. A present profile part is handed to StoredUserProfileUpdate through a query of all stored
 * users. Errors show a toast only while the view is active, and completion notifies the host.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.profile.ProfileData
import app.balance.BalanceState

class ProfileCallback(val presenter: ProfilePresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.showProgress(false)
        // Any other payload type throws ClassCastException here, after progress is already hidden.
        val profileData = data as ProfileData
        profileData.reward?.let { reward ->
            val balanceState = BalanceState(
                totalBalance      = reward.totalBalance.toString(),
                availableBalance  = reward.availableBalance.toString(),
                basePoints        = reward.basePoints.toString(),
                standardPoints    = reward.standardPoints.toString(),
                premiumPoints     = reward.premiumPoints.toString(),
                spendPoints       = reward.spendPoints.toString(),
                lastUpdated       = reward.lastUpdated
            )
            // The same BalanceState instance is persisted first and then shown, so the stored copy
            // and the displayed values agree.
            presenter.rewardDataSource.insert(balanceState)
            presenter.view.updateRewardPoints(balanceState)
        }
        profileData.profile?.let { profile ->
            presenter.userDataSource.queryAllUsers(StoredUserProfileUpdate(presenter, profile))
        }
    }

    override fun onError(message: String?) {
        presenter.view.showProgress(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.showProgress(false)
        presenter.view.notifyHostAction()
    }
}
