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
}
