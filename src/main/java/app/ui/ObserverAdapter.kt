/*
 * Lifecycle Observer that passes each value straight to callback in modes 0 and 1, and through
 * static PaymentSheetActivity or BaseSheetActivity helpers in other modes.
 */
package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity

class ObserverAdapter(
    private val callback: (Any?) -> Unit,
    private val mode: Int,
): Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (mode) {
            0, 1 -> callback.invoke(t)

            2 -> PaymentSheetActivity.q4(callback, t)
            else -> BaseSheetActivity.e4(callback, t)
        }
    }

}
