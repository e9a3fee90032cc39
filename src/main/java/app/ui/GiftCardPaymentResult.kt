/*
 * Handles the return from the payment activity that InstantGiftDetailsFragment launches. The
 * outcome is read from the is_gift_card_payment flag and the gift_card_payment_status string in
 * the app's shared preferences, not from the ActivityResult. A cancel or failure shows a dialog,
 * while success or pending sends a verify request for PURCHASE_REQUEST_ID through the fragment's
 * GiftCardPresenter3. Every path, including the early returns, ends with
 * MyApplication.paymentInProgress set to false.
 */
package app.ui

import app.analytics.AnalyticsLogger as EventLogger
import app.dialogs.CongratulationsDialog
import app.presenter.GiftCardPresenter3
import app.presenter.GiftCardVerifier
import app.ui.InstantGiftDetailsFragment.Companion.PURCHASE_REQUEST_ID
import app.util.AppUtils
import app.util.NetworkUtils
import prefs.AppPrefs as PrefsHolder

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.config.MyApplication
import com.obroren.daali.jsonPojo.giftcard.GiftCardVerifyPurchaseRequest

/**
 * The return from the Volt screen (the kind-4 case of the R8 merge app/listener/ResultRouter.kt):
 * the payment's outcome that the return link stored decides between "Sorry!" and verifying the
 * purchase.
 */
class GiftCardPaymentResult(val target: InstantGiftDetailsFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Runs with the fragment as the receiver, so requireContext and presenter are the
        // fragment's own. The fragment must still be attached, or requireContext throws.
        target.run {
            // Mode 0 is MODE_PRIVATE. The preferences are also stored in PrefsHolder before
            // they are read.
            val sharedPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
            PrefsHolder.preferences = sharedPreferences
            // With the gift card flag off, nothing is shown and only the payment-in-progress
            // flag is cleared at the end.
            if (sharedPreferences?.getBoolean("is_gift_card_payment", false) ?: false) {
                val statusPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
                PrefsHolder.preferences = statusPreferences
                // The status is compared exactly as stored, so a value such as "Success" counts as
                // unknown.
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
                    // Uses the same GiftCardCompleteListener that the fragment's own purchase
                    // dialog uses.
                    CongratulationsDialog(requireContext(), "Sorry!", resultMsg, GiftCardCompleteListener(this)).show()
                    MyApplication.paymentInProgress = false
                    return
                }
                // With an empty request id, verification is skipped without notice and the
                // flag is still cleared below.
                if (PURCHASE_REQUEST_ID.isNotEmpty()) {
                    val verifyRequest = GiftCardVerifyPurchaseRequest(PURCHASE_REQUEST_ID)
                    // Throws ClassCastException if the fragment's presenter is a different
                    // implementation.
                    val presenter = presenter as GiftCardPresenter3
                    // When offline, nothing is queued, and the notice appears only while the
                    // view is active.
                    if (!NetworkUtils.isConnected(presenter.view.getViewContext())) {
                        if (presenter.view.isActive()) {
                            NetworkUtils.showNoConnection(presenter.view.getViewContext())
                        }
                    } else {
                        // The loading display is shown before the verification is queued.
                        presenter.view.setLoading(true)
                        val requestId = verifyRequest.requestId
                        val analytics = FirebaseAnalytics.getInstance(presenter.view.getViewContext())
                        // The request id is logged under buy_instant_gift before verification is
                        // queued, so it is logged whatever verification returns.
                        EventLogger.logEvent("value", requestId, analytics, "buy_instant_gift")
                        // Verification sends the token stored for the signed-in user.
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
    }
}
