/*
 * Holds the lucky wheel screen as an immutable snapshot: every flag defaults to false, and a new
 * state is made with copy and changed fields. The four getters give other names to the ad flags,
 * and timerFinished is the only mutable field.
 */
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
    val spinRequested: Boolean = false,
    /** The rewarded ad is showing, so the reward it earns may be granted (DailySpinViewModel.setAdShowing). */
    val isAdReady: Boolean = false,
    /** An ad was asked for and the screen still waits for it (setAdRequested / setAdLoading). */
    val isAdLoading: Boolean = false,
    val isAdFailed: Boolean = false,
    val isNoAd: Boolean = false
) {
    // DailySpinFragment2 reads the same four ad flags under these names (same order as above).
    val adWatched: Boolean get() = isAdReady
    /**
     * spinAvailable is true exactly while isAdLoading is, so an ad is being waited for.
     */
    val spinAvailable: Boolean get() = isAdLoading
    val spinDisabled: Boolean get() = isAdFailed
    val rewardChecked: Boolean get() = isNoAd

    /** Set by the countdown timers when they finish; outside the constructor, so copy() drops it. */
    @JvmField
    var timerFinished: Boolean = false
}
