package app.rewards

import app.data.PaymentDao
import app.model.ContactDao

abstract class RewardsBase {

    lateinit var userDataSource: ContactDao
    lateinit var rewardDataSource: PaymentDao

    /** userDataSource and rewardDataSource, as the field injectors name them. */
    var ioScheduler: ContactDao by ::userDataSource
    var uiScheduler: PaymentDao by ::rewardDataSource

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
