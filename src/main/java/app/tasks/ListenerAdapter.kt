package app.tasks

import com.bluehomestudio.luckywheel.OnLuckyWheelReachTheTarget
import app.ui.DailySpinFragment
import viewmodel.LoadingState

/**
 * One adapter serves several callback interfaces; target must be the type each callback casts to,
 * or that callback throws ClassCastException.
 */
class ListenerAdapter(val kind: Int, val target: Any) : OnLuckyWheelReachTheTarget {

    /**
     * Publishes a new LoadingState, clears rewardEarned and stops the wheel's spinning flag on the
     * fragment's view model.
     */
    override fun onReachTarget() {
        val fragment = target as DailySpinFragment
        val viewModel = fragment.spinViewModel
        val loadingState = LoadingState(true)
        viewModel.state.setValue(loadingState)
        fragment.rewardEarned = false
        fragment.spinViewModel.setSpinning(false)
    }

    // R8 also merged here task callbacks of Firebase Remote Config, Crashlytics and Performance
    // and activity-result callbacks of the Stripe SDK; they run inside those libraries.
}
