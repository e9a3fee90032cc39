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
        userDataSource.clearAll()
    }

    fun checkHasUsers(callback: (Boolean) -> Unit) {
        // True when queryAllUsers yields a non-empty result.
        userDataSource.queryAllUsers { callback(!it.isNullOrEmpty()) }

    }

}
