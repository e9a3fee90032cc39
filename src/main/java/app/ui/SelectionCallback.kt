package app.ui

import com.obroren.daali.database.rewards.RewardDb

/**
 * Forwards each RewardDb to SettingFragment.updateRewardPoints.
 */
class SelectionCallback(private val fragment: SettingFragment) : (RewardDb) -> Unit {
    override fun invoke(balance: RewardDb) {
            fragment.updateRewardPoints(balance)
    }
}
