/*
 * Handles clicks for two toolbar actions of MainFragment, chosen by type: 0 opens search through
 * the fragment's presenter and logs a search_click event, while any other value shows an info
 * dialog about buying gift cards.
 */
package app.ui

import android.view.View
import app.analytics.AnalyticsLogger
import app.dialogs.AppSectionInfoDialog
import com.google.firebase.analytics.FirebaseAnalytics

class ToolbarClickListener(
    val fragment: MainFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.presenter.navigateTo(4)
                AnalyticsLogger.logEvent(
                    "value",
                    "search",
                    FirebaseAnalytics.getInstance(fragment.requireContext()),
                    "search_click"
                )
            }
            else -> AppSectionInfoDialog(
                fragment.requireContext(),
                "buy_gift_card_and_earn",
                "buy_gift_card_and_earn_info"
            ).show()
        }
    }

}
