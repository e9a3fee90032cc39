/*
 * Runs when the wheel stops and updates the fragment's view model and flag in a fixed order: the
 * result first, the reward flag next, the spin state last.
 */
package app.ui

import app.state.DailySpinState
import com.bluehomestudio.luckywheel.OnLuckyWheelReachTheTarget
import viewmodel.LoadingState

/**
 * The daily spin wheel stopped: publishes a new LoadingState, clears rewardEarned and stops the
 * wheel's spinning flag on the fragment's view model.
 */
class WheelStopListener(private val fragment: DailySpinFragment) : OnLuckyWheelReachTheTarget {
    override fun onReachTarget() {
        val viewModel = fragment.spinViewModel
        // The one-argument form carries no slot index, unlike the three-argument one in
        // SpinWheelStopListener.
        val loadingState = LoadingState(true)
        viewModel.spinResult.setValue(loadingState)
        fragment.rewardEarned = false
        // Like the activity's setLoading: a new state, the other fields at their defaults.
        fragment.spinViewModel.spinState.setValue(DailySpinState(isSpinning = false))
    }
}
