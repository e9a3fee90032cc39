/*
 * Forwards each BalanceState it is invoked with to MainActivity.updateRewardDetail, so it can be
 * passed wherever a one-argument callback is expected.
 */
package app.callbacks2

import com.obroren.daali.ui.activity.MainActivity
import app.balance.BalanceState

class MainStatusBinder(
    private val activity: MainActivity
) : (BalanceState) -> Unit {

    override fun invoke(balance: BalanceState) {
        activity.updateRewardDetail(balance)
    }

}
