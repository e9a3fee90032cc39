/*
 * Reacts to DailySpinFragment2's wheel coming to rest by publishing the spin result, clearing the
 * fragment's reward flag and marking the spin state as idle, in that order.
 */
package app.ui

import app.state.DailySpinState
import com.bluehomestudio.luckywheel.OnLuckyWheelReachTheTarget
import viewmodel.LoadingState

/**
 * DailySpinFragment2's wheel stopped (its case of an R8-merged listener): the same steps as
 * WheelStopListener does for DailySpinFragment.
 */
class SpinWheelStopListener(private val fragment: DailySpinFragment2) : OnLuckyWheelReachTheTarget {
    override fun onReachTarget() {
        // With no spin details or no gift-card spin, the published slot falls back to 0.
        val viewModel = fragment.viewModel
        // The gift-card wheel stops on the server's slot (SpinFragmentAdCallback rotates it to
        // spinIndex); SpinResultHandler claims that 1-based position as a gift-card spin.
        viewModel.spinResult.setValue(LoadingState(true, viewModel.spinDetails.value?.giftCardSpin?.spinIndex ?: 0, true))
        fragment.rewardGranted = false
        // A new state, the other fields at their defaults.
        viewModel.spinState.setValue(DailySpinState(isSpinning = false))
    }
}
