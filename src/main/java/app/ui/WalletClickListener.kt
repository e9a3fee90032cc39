/*
 * Click handler for MainFragment: mode 0 shows the reward wallet and logs a view_wallet analytics
 * event with value point, and other modes open an AppSectionInfoDialog built from the
 * click_to_earn and click_to_earn_info strings.
 */
package app.ui

import android.os.Bundle
import android.view.View
import app.dialogs.AppSectionInfoDialog
import com.google.firebase.analytics.FirebaseAnalytics

class WalletClickListener(
    private val owner: MainFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.listener.showRewardWallet()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(owner.requireContext())
                val bundle = Bundle()
                bundle.putString("value", "point")
                firebaseAnalytics.logEvent("view_wallet", bundle)
            }
            else -> AppSectionInfoDialog(owner.requireContext(),
                "click_to_earn", "click_to_earn_info").show()
        }
    }

}
