/*
 * Forwards each observed value according to kind: 0 and 1 call handler directly, 2 and 3 pass
 * handler and value to static methods on PaymentOptionsActivity and PaymentSheetActivity, and any
 * other kind goes to BaseSheetActivity.
 */
package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import hi.Function1

class LiveDataObserver2(val handler: Function1<Any?, Unit>, val kind:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0-> {
                handler.invoke(value)
            }
            1-> {
                handler.invoke(value)
            }
            2-> {
                PaymentOptionsActivity.o4(handler, value)
            }
            3-> {
                PaymentSheetActivity.t4(handler, value)
            }
            else-> {
                BaseSheetActivity.b4(handler, value)
            }
        }
    }
}
