package app.state

/**
 * The lucky wheel screen's state (DailySpinViewModel.spinState): what the wheel is doing and
 * whether the countdown to the next spin has run out.
 */
data class DailySpinState(
    val isLoading: Boolean = false,
    val isSpinning: Boolean = false,
    val isClaimed: Boolean = false,
    val isLocked: Boolean = false,
    val isExpired: Boolean = false,
    val spinRequested: Boolean = false
) {
    /** Set by the countdown timers when they finish; outside the constructor, so copy() drops it. */
    @JvmField
    var timerFinished: Boolean = false
}
