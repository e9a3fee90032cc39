/*
 * Queues each DAO call on one background thread so callers never block, and queryAll posts its
 * result back to the main looper.
 */
package app.data

import com.obroren.daali.database.rewards.RewardDb
import java.util.concurrent.Executors
import reward.RewardDao

/** PaymentDao over the Room reward table; writes run off the calling (main) thread. */
class PaymentRepository(private val rewardDao: RewardDao) : PaymentDao {
    /**
     * Tasks run one at a time in submission order, so a query queued after an insert starts only
     * once that insert's call has returned.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun insert(reward: RewardDb) {
        executor.execute { rewardDao.insert(reward) }
    }

    override fun queryAll(onsuccess: (List<RewardDb>) -> Unit) {
        executor.execute {
            val rewards = rewardDao.getAll()
            // The callback runs later on the main thread, never before queryAll has returned.
            android.os.Handler(android.os.Looper.getMainLooper()).post { onsuccess(rewards) }
        }
    }
}
