package app.listener

import app.dialogs.CongratulationsDialog
import app.presenter.GiftCardPresenter3
import app.presenter.GiftCardVerifier
import app.analytics.AnalyticsLogger
import app.ui.BusinessVoucherFragment
import app.ui.GiftCardCompleteListener
import app.ui.GiftCardFragment
import app.util.NetworkUtils
import app.util.AppUtils

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.config.MyApplication
import com.obroren.daali.jsonPojo.giftcard.GiftCardVerifyPurchaseRequest
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import io.reactivex.rxjava3.functions.Function5
import prefs.AppPrefs

/** Callback adapter for [target]; [kind] selects the activity result handler. */
class ResultRouter(val kind: Int, val target: Any) : Function5<Any, Any, Any, Any, Any, Any>, SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener, ActivityResultCallback<Any?> {

    /**
     * The target must be a five-argument function returning a BusinessDetailsResponseZip.
     */
    override fun apply(t: Any, u: Any, v: Any, w: Any, x: Any): Any = (target as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(t, u, v, w, x) as BusinessDetailsResponseZip

    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> (target as GiftCardFragment).run {
                // Mode 0 is MODE_PRIVATE. The preferences are also stored in AppPrefs before
                // they are read.
                val sharedPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
                AppPrefs.preferences = sharedPreferences
                // With the gift card flag off, nothing is shown and only the payment-in-progress
                // flag is cleared at the end.
                if (sharedPreferences?.getBoolean("is_gift_card_payment", false) ?: false) {
                    val statusPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
                    AppPrefs.preferences = statusPreferences
                    val status = statusPreferences?.getString("gift_card_payment_status", "") ?: ""
                    // "success" and "pending" go on to verify the purchase; the others show a message
                    val resultMsg = when (status) {
                        "success", "pending" -> ""
                        "cancel" -> "Gift card purchase cancelled."
                        "failure" -> "Gift card purchase failed."
                        else -> {
                            // An unknown status, including the empty default when the key is
                            // missing, shows nothing. The flag is cleared here because the return
                            // skips the final reset.
                            MyApplication.paymentInProgress = false
                            return
                        }
                    }
                    // Only "cancel" and "failure" produce a message. Both show the dialog, clear
                    // the flag and stop.
                    if (resultMsg.isNotEmpty()) {
                        CongratulationsDialog(requireContext(), "Sorry!", resultMsg, GiftCardCompleteListener(this)).show()
                        MyApplication.paymentInProgress = false
                        return
                    }
                    // With an empty request id, verification is skipped without notice and the
                    // flag is still cleared below.
                    if (PURCHASE_REQUEST_ID.isNotEmpty()) {
                        val verifyRequest = GiftCardVerifyPurchaseRequest(PURCHASE_REQUEST_ID)
                        val presenter = this.presenter as GiftCardPresenter3
                        // When offline, nothing is queued, and the notice appears only while the
                        // view is active.
                        if (!NetworkUtils.isConnected(presenter.view.getViewContext())) {
                            if (presenter.view.isActive()) {
                                NetworkUtils.showNoConnection(presenter.view.getViewContext())
                            }
                        } else {
                            presenter.view.setLoading(true)
                            val requestId = verifyRequest.requestId
                            val analytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
                            AnalyticsLogger.logEvent("value", requestId, analytics, "buy_instant_gift")
                            val token = AppUtils.getToken(presenter.view.getViewContext())
                            // Verification runs on the presenter's work queue, and this callback
                            // does not wait for it.
                            presenter.userDataSource.queryUserName(GiftCardVerifier(presenter, verifyRequest, token))
                        }
                    }
                }
                // Reached on every path that does not return early.
                MyApplication.paymentInProgress = false
            }
            // R8 also merged here the Stripe SDK's token and payment sheet results (kind 5 and the
            // rest); they run inside that SDK.
        }
    }

    override fun onRefresh() {
        (target as BusinessVoucherFragment).apply {
            hideSubModel(false)
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val frag = target as GiftCardFragment
        // Only the show-used item is handled. Its checked state is flipped, and the new value
        // becomes premiumOnly before the items load again.
        if (menuItem != null && menuItem.itemId == R.id.menuShowUsed) {
            menuItem.isChecked = !menuItem.isChecked
            frag.premiumOnly = menuItem.isChecked
            frag.onRefresh(true)
            return true
        }
        return false
    }

    // R8 also merged here the Stripe SDK's polling fragment-result listener; it runs inside that
    // SDK.
}
