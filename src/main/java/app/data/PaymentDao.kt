package app.data

import com.obroren.daali.database.rewards.RewardDb

/** The stored reward balance, as the presenters write it (RewardsBase.rewardDataSource). */
interface PaymentDao {
    fun insert(reward: RewardDb)
}
