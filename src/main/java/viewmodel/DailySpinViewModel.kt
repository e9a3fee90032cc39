/*
 * Keeps the spin screens' shared state in LiveData that the activity and fragments observe from
 * one instance. Many members are second names: luckySpinDetails and adState return the very
 * spinDetails and spinState objects, and every setter chain ends in setAdRequested, setAdShowing
 * or setSpinning, each posting a fresh DailySpinState.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.DailySpinState
import com.obroren.daali.jsonPojo.spin.LuckySpinDetails

/**
 * Shared by LuckyWheelActivity and its spin fragments: the screen state, the spin details from the
 * server and the result of the last spin.
 */
class DailySpinViewModel : ViewModel() {
    @JvmField
    val spinState = MutableLiveData<DailySpinState>()

    @JvmField
    val spinDetails = MutableLiveData<LuckySpinDetails>()

    /** DailySpinFragment's name for spinDetails. */
    val luckySpinDetails: MutableLiveData<LuckySpinDetails>
        get() = spinDetails

    @JvmField
    val spinResult = MutableLiveData<LoadingState>()

    /** DailySpinFragment's name for spinState. */
    val adState: MutableLiveData<DailySpinState>
        get() = spinState

    // Like LuckyWheelActivity.setLoading/setBusy, each setter replaces the whole state: every
    // other flag goes back to its default.
    fun setAdRequested(requested: Boolean) = spinState.setValue(DailySpinState(isAdLoading = requested))

    fun setAdLoading(loading: Boolean) = setAdRequested(loading)

    /** DailySpinFragment2's name for setAdLoading. */
    fun setSpinDisabled(disabled: Boolean) = setAdLoading(disabled)

    /**
     * setValue must run on the main thread. For example, setSpinDisabled(true) posts isAdLoading
     * true; a later setAdWatched(true) posts only isAdReady, so isSpinInProgress then reads the
     * default isAdLoading.
     */
    fun setAdShowing(showing: Boolean) = spinState.setValue(DailySpinState(isAdReady = showing))

    fun setAdReady(ready: Boolean) = setAdShowing(ready)

    /** DailySpinFragment2's name for setAdReady. */
    fun setAdWatched(watched: Boolean) = setAdReady(watched)

    /** ClickDispatcher5's name for the gift-card wheel's ad request (setSpinDisabled). */
    var isSpinInProgress: Boolean
        get() = spinState.value?.isAdLoading ?: false
        set(value) = setSpinDisabled(value)

    fun setSpinning(spinning: Boolean) = spinState.setValue(DailySpinState(isSpinning = spinning))
}
