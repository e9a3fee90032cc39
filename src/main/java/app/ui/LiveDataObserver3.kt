/*
 * Passes each LiveData value straight to the function when kind is 0; any other kind hands
 * function and value to PaymentSheetActivity.r4.
 */
package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.paymentsheet.PaymentSheetActivity

class LiveDataObserver3(private val function: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            else -> PaymentSheetActivity.r4(function, value)
        }
    }
}
