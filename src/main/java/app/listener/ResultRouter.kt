/*
 * Adapts one object to several callback interfaces by casting target per method. The largest path
 * is onActivityResult kind 4, which reads a gift card payment outcome from shared preferences
 * rather than from result. It shows a message for cancelled or failed purchases, and for success
 * or pending it submits a verify request to the presenter's work queue when a network connection
 * exists. Every normal exit of that path clears MyApplication.paymentInProgress. The other methods
 * forward to payment sheet handlers, refresh a voucher screen, toggle a menu filter and pass
 * fragment results to a polling activity.
 */
package app.listener

import app.dialogs.CongratulationsDialog
import app.functions.ZipFunction5
import app.prefs.PrefsHolder
import app.presenter.GiftCardPresenter
import app.presenter.GiftCardVerifier
import app.tracking.EventLogger
import app.ui.BusinessVoucherFragment
import app.ui.GiftCardCompleteListener
import app.ui.GiftCardFragment
import app.ui.ProductListFragment
import app.util.NetworkUtils
import app.util.UserStore

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.a1_2
import androidx.fragment.app.k0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.config.MyApplication
import com.obroren.daali.jsonPojo.giftcard.GiftCardVerifyPurchaseRequest
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import com.stripe.android.financialconnections.FinancialConnectionsSheetForTokenResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultForTokenCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForTokenLauncher
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity

/** Callback adapter for [target]; [kind] selects the activity result handler. */
class ResultRouter(val kind: Int, val target: Any) : ZipFunction5, SwipeRefreshLayout.OnRefreshListener, a1_2.a_2, ActivityResultCallback<Any?>, k0_2 {

    /**
     * The five-argument function's result must be a BusinessDetailsResponseZip, or the cast
     * throws.
     */
    override fun apply(t: Any?, u: Any?, v: Any?, w: Any?, x: Any?): Any = (target as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(t, u, v, w, x) as BusinessDetailsResponseZip

    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> (target as GiftCardFragment).run {
                val sharedPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
                PrefsHolder.preferences = sharedPreferences
                // A missing or false is_gift_card_payment flag skips straight to clearing
                // paymentInProgress.
                if (sharedPreferences?.getBoolean("is_gift_card_payment", false) ?: false) {
                    val statusPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
                    PrefsHolder.preferences = statusPreferences
                    val status = statusPreferences?.getString("gift_card_payment_status", "") ?: ""
                    // "success" and "pending" go on to verify the purchase; the others show a message
                    val resultMsg = when (status) {
                        "success", "pending" -> ""
                        "cancel" -> "Gift card purchase cancelled."
                        "failure" -> "Gift card purchase failed."
                        else -> {
                            // An unrecognised status, including the default when the key is
                            // absent, clears the flag and returns from onActivityResult without a
                            // dialog or verification.
                            MyApplication.paymentInProgress = false
                            return
                        }
                    }
                    // An empty message marks success or pending, so only cancel and failure reach
                    // the dialog.
                    if (resultMsg.isNotEmpty()) {
                        CongratulationsDialog(requireContext(), "Sorry!", resultMsg, GiftCardCompleteListener(this)).show()
                        MyApplication.paymentInProgress = false
                        return
                    }
                    // With an empty PURCHASE_REQUEST_ID no verification is sent, but the flag is
                    // still cleared below.
                    if (PURCHASE_REQUEST_ID.isNotEmpty()) {
                        val verifyRequest = GiftCardVerifyPurchaseRequest(PURCHASE_REQUEST_ID)
                        val presenter = giftCardPresenter() as GiftCardPresenter
                        // When offline, the no-connection notice is shown only while the view is
                        // active, and nothing is submitted.
                        if (!NetworkUtils.isConnected(presenter.view.viewContext())) {
                            if (presenter.view.isActive()) {
                                NetworkUtils.showNoConnection(presenter.view.viewContext())
                            }
                        } else {
                            // Loading is shown and the event is logged before the verifier is
                            // queued with the user's token.
                            presenter.view.showLoading(true)
                            val requestId = verifyRequest.requestId
                            val analytics = FirebaseAnalytics.getInstance(presenter.view.viewContext())
                            EventLogger.logEvent("value", requestId, analytics, "buy_instant_gift")
                            val token = UserStore.getToken(presenter.view.viewContext())
                            presenter.workQueue().submit(GiftCardVerifier(presenter, verifyRequest, token))
                        }
                    }
                }
                MyApplication.paymentInProgress = false
            }
            5 -> FinancialConnectionsSheetForTokenLauncher.a(target as FinancialConnectionsSheetResultForTokenCallback, result as FinancialConnectionsSheetForTokenResult)
            else -> DefaultPaymentSheetLauncher.a(target as PaymentSheetResultCallback, result as PaymentSheetResult)
        }
    }

    override fun onRefresh() {
        (target as BusinessVoucherFragment).apply {
            hideSubModel(false)
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?) {
        val frag = target as ProductListFragment
        // Only the menuShowUsed item reacts: its check state flips, and the new state becomes
        // mustLoadMore before loadItems(true) runs. Other items and null are ignored.
        if (menuItem != null && menuItem.itemId == R.id.menuShowUsed) {
            menuItem.isChecked = !menuItem.isChecked
            frag.mustLoadMore = menuItem.isChecked
            frag.loadItems(true)
        }
    }

    override fun d(bundle: Bundle, requestKey: String) {
        // requestKey and bundle are passed to Z3 in the reverse order of this method's parameters.
        PollingActivity.Z3(target as PollingActivity, requestKey, bundle)
    }
}
