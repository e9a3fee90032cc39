package app.callbacks2

import androidx.lifecycle.Observer
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity

/**
 * An [Observer] implementation that dispatches callbacks based on a given [kind].
 *
 * This dispatcher is used to forward callbacks from a [LiveData] to a specific [callback] function
 * based on a [kind] value.
 *
 * @param callback The function to call when a value is emitted from the [LiveData].
 * @param kind A constant value that identifies the type of callback to dispatch.
 */
class ObserverDispatcher(private val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?> {

    /**
     * Called when a value is emitted from the [LiveData].
     *
     * @param o The value emitted from the [LiveData].
     */
    override fun onChanged(o: Any?) {
        // Kinds 0–3 forward the value directly. Kinds 4 and 5 delegate to their activity, and
        // every other kind goes to BaseSheetActivity.
        when (kind) {
            0 -> callback(o)
            1 -> callback(o)
            2 -> callback(o)
            3 -> callback(o)
            4 -> PaymentOptionsActivity.n4(callback, o)
            5 -> PaymentSheetActivity.p4(callback, o)
            else -> BaseSheetActivity.k4(callback, o)
        }
    }
}
