package app.callbacks2

import androidx.lifecycle.Observer
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.view.AddPaymentMethodActivity

class ObserverDispatcher2(
    private val dispatchId: Int,
    private val target: Any
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // target must match the dispatch id, or a ClassCastException is thrown.
        when (dispatchId) {

            // Ids 0 and 1 both pass value straight to the target function.
            0 -> {

                val function = target as (Any?) -> Unit
                function.invoke(value)
            }

            1 -> {

                val function = target as (Any?) -> Unit
                function.invoke(value)
            }

            // Ids 2 to 4 hand the target function and value to Stripe static helpers.
            2 -> {

                PaymentSheetActivity.v4(target as (Any?) -> Unit, value)
            }

            3 -> {

                BaseSheetActivity.a4(target as (Any?) -> Unit, value)
            }

            4 -> {

                AddPaymentMethodActivity.Z3(target as (Any?) -> Unit, value)
            }

            else -> {

                // A value that isn't a ChallengeResult throws a ClassCastException here.
                ChallengeActivity.c4(target as ChallengeActivity, value as ChallengeResult)
            }
        }
    }
}
