/*
 * Forwards each BalanceState it receives to the fragment's updateRewardPoints.
 */
package app.ui

import state.BalanceState

class SelectionCallback(private val fragment: SettingFragment) : (BalanceState) -> Unit {
    override fun invoke(balance: BalanceState) {
            fragment.updateRewardPoints(balance)
    }
}
