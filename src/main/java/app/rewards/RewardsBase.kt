package app.rewards

import app.data.PaymentDao
import app.model.ContactDao

abstract class RewardsBase {

    lateinit var userDataSource: ContactDao
    lateinit var rewardDataSource: PaymentDao

    /**
     * Clears only the user source; rewardDataSource is untouched.
     */
    fun reset() {
        userDataSource.clear()
    }

    fun checkHasUsers(callback: (Boolean) -> Unit) {
        // True when hasUsers yields a non-empty result.
        userDataSource.hasUsers { callback(it.isNotEmpty()) }

    }

}
