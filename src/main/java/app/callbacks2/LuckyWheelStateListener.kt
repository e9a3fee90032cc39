/*
 * Applies each DailySpinState to LuckyWheelActivity. It calls requestSpin when a spin is
 * requested, and it sets backHandled to true while the wheel is spinning, claimed, locked or
 * expired, and to false otherwise.
 */
package app.callbacks2

import com.obroren.daali.ui.activity.LuckyWheelActivity
import app.state.DailySpinState

class LuckyWheelStateListener(
    private val activity: LuckyWheelActivity
) : (DailySpinState) -> Unit {

    override fun invoke(state: DailySpinState) {
        if (state.spinRequested) {
            activity.requestSpin()
        }
        activity.backHandled = state.isSpinning || state.isClaimed || state.isLocked || state.isExpired
    }

}
