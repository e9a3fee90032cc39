/*
 * A LiveData observer that routes each change by kind. Kinds 0 and 1 pass the value straight to
 * the target function, and kinds 2 to 5 hand the function and value to a static member of a Stripe
 * class. Any other kind passes the ChallengeFragment target, and the value cast to Unit, to
 * ChallengeFragment.m.
 */
package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.PaymentSession
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.PaymentFlowActivity

class ObserverDispatcher(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {
    /**
     * A target or value of the wrong type fails with ClassCastException when a change arrives, not
     * when the observer is built.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val function = target as (Any?) -> Unit
                function.invoke(value)
            }
            1 -> {
                val function = target as (Any?) -> Unit
                function.invoke(value)
            }
            2 -> PaymentSession.c(target as (Any?) -> Unit, value)
            3 -> PaymentLauncherConfirmationActivity.Z3(target as (Any?) -> Unit, value)
            4 -> PaymentSheetViewModel.e(target as (Any?) -> Unit, value)
            5 -> PaymentFlowActivity.a4(target as (Any?) -> Unit, value)
            else -> ChallengeFragment.m(target as ChallengeFragment, value as Unit)
        }
    }
}
