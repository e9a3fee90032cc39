/*
 * Handles the profile reply for a UserPresenter2. Only when both reward and profile are present
 * does it update user records through ProfileUpdateAction, store a RewardDb built from the reward
 * figures, and show it. Errors show a snack message while the view is active, and completion does
 * nothing.
 */
package app.presenter

import com.obroren.daali.jsonPojo.profile.ProfileData
import app.callbacks.ResponseCallback
import app.db.RewardDb
import app.utils.AppUtils

class RewardCallback2(private val presenter: UserPresenter2) : ResponseCallback {

    override fun onSuccess(result: Any) {
        val profileData = result as ProfileData

        // A reply that lacks either part changes nothing and shows nothing.
        if (profileData.reward != null && profileData.profile != null) {
            val profile = profileData.profile
            val model = profileData.reward
            val action = ProfileUpdateAction(presenter, profile)
            presenter.userDataSource.queryAllUsers(action)

            // Point values are stored as strings through toString, so a value of 120 becomes
            // "120". lastUpdated is passed as it is.
            val rewardDb = RewardDb(
                totalBalance = model.totalBalance.toString(),
                availableBalance = model.availableBalance.toString(),
                basePoints = model.basePoints.toString(),
                standardPoints = model.standardPoints.toString(),
                premiumPoints = model.premiumPoints.toString(),
                spendPoints = model.spendPoints.toString(),
                lastUpdated = model.lastUpdated
            )

            // The insert comes before the view update, and both use the same RewardDb object, so
            // the stored row and the shown figures match.
            presenter.rewardDataSource.insert(rewardDb)
            presenter.view.updateRewardDetail(rewardDb)
        }
    }

    override fun onError(message: String?) {
        presenter.view.apply {
            if (isActive()) {
                AppUtils.showSnackMessage(getViewContext(), message ?: "")
            }
        }
    }

    override fun onComplete() {
    }
}
