/*
 * One LiveData observer whose id chooses the route. Id 0 calls the target as a function with the
 * value; ids 1 to 4 pass the function and value to static helpers on Stripe classes; any other id
 * hands the value, cast to String, to a ChallengeFragment helper, and a non-String or null value
 * throws there.
 */
package app.ui

import androidx.lifecycle.Observer
import com.stripe.android.PaymentSession
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.PaymentAuthWebViewActivity
import hi.Function1

class LiveDataObserverRouter(val id: Int, val target: Any) : Observer<Any> {
    override fun onChanged(t: Any?) = when (id) {
        0 -> (target as Function1<Any?, Unit>).invoke(t)
        1 -> PaymentSession.a(target as Function1<Any?, Unit>, t)
        2 -> GooglePayLauncherActivity.Z3(target as Function1<Any?, Unit>, t)
        3 -> PaymentOptionsActivity.p4(target as Function1<Any?, Unit>, t)
        4 -> PaymentAuthWebViewActivity.Z3(target as Function1<Any?, Unit>, t)
        else -> ChallengeFragment.l(target as ChallengeFragment, t as String)
    }
}
