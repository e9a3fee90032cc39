package app.callbacks2

import androidx.lifecycle.Observer
import com.stripe.android.PaymentSession
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment

class LiveDataObserver(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    /**
     * Kinds 0 and 1 pass the value straight to the callback. Kinds 2, 3 and any other kind hand
     * both to a Stripe helper.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                callback(value)
            }
            1 -> {
                callback(value)
            }
            2 -> {
                PaymentSession.b(callback, value)
            }
            3 -> {
                PaymentOptionsActivity.m4(callback, value)
            }
            else -> {
                PaymentSheetAddPaymentMethodFragment.j(callback, value)
            }
        }
    }
}
