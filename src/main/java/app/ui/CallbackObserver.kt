/*
 * Forwards each observed value by type: types 0 and 1 pass it straight to callback, type 2 hands
 * callback and value to AddPaymentMethodActivity.a4, and any other type hands them to
 * PaymentMethodsActivity.a4.
 */
package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.view.AddPaymentMethodActivity
import com.stripe.android.view.PaymentMethodsActivity

class CallbackObserver(private val type: Int, private val callback: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                callback(t)
            }

            1 -> {
                callback(t)
            }

            2 -> {
                AddPaymentMethodActivity.a4(callback, t)
            }

            else -> {
                PaymentMethodsActivity.a4(callback, t)
            }
        }
    }
}
