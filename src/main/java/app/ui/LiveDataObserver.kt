/*
 * A LiveData observer whose single untyped target is read according to an integer fixed at
 * construction; a target that does not fit its id fails with ClassCastException on the first
 * emitted value.
 */
package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.PaymentFlowActivity
import hi.Function1

// Forwards observed values to the callback selected by callbackId
class LiveDataObserver(
    private val callbackId: Int,
    private val callbackTarget: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Ids 0 to 2 invoke the target directly as a one-argument function. Ids 3 and 4 pass it,
        // with the value, to static members of Stripe classes. Any other id, negatives included,
        // treats the target as a ChallengeFragment.
        when (this.callbackId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val func = this.callbackTarget as Function1<Any?, Unit>
                func.invoke(value)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val func = this.callbackTarget as Function1<Any?, Unit>
                func.invoke(value)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val func = this.callbackTarget as Function1<Any?, Unit>
                func.invoke(value)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                PaymentSheetViewModel.f(this.callbackTarget as Function1<Any?, Unit>, value)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                PaymentFlowActivity.Z3(this.callbackTarget as Function1<Any?, Unit>, value)
            }

            else -> {
                // A null value, or a value of another type, fails this cast.
                ChallengeFragment.j(this.callbackTarget as ChallengeFragment, value as ChallengeRequestResult)
            }
        }
    }
}
