/*
 * Storage contract for reward rows: insert returns nothing, and queryAll answers through a
 * callback instead of a return value.
 */
package app.data

import com.obroren.daali.database.rewards.RewardDb

/** The stored reward balance, as the presenters write it (RewardsBase.rewardDataSource). */
interface PaymentDao {
    fun insert(reward: RewardDb)

    /** Reads the stored balances off the main thread and hands them over on the main thread. */
    fun queryAll(onsuccess: (List<RewardDb>) -> Unit)
}
