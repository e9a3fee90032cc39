package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity

/**
 * LiveData observer that forwards each value to a callback, directly or through a Stripe sheet activity
 */
class SwitchObserver(private val func: (Any?) -> Unit, private val type: Int) : Observer<Any?> {
    
    override fun onChanged(data: Any?) {
        // Types 0 to 2 call the callback directly. Types 3 and 4 go through the named sheet
        // activities, and any other type goes through BaseSheetActivity.
        when (type) {
            0 -> func(data)
            1 -> func(data)
            2 -> func(data)
            3 -> PaymentOptionsActivity.r4(func, data)
            4 -> PaymentSheetActivity.u4(func, data)
            else -> BaseSheetActivity.h4(func, data)
        }
    }
}
