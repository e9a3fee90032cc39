/*
 * Adapts one target object to several callback interfaces: each method casts target to the type it
 * expects and forwards its arguments. Only onActivityResult reads mode, so each instance is built
 * with the target that its callback needs. Activity results either store a picked image and
 * refresh the screen or pass payment and connections results to their handlers. Task results are
 * copied into a completion source, and menu clicks become sort settings on a fragment. A wrong
 * target type shows up as a ClassCastException when the callback fires, not when the adapter is
 * built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listeners

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import app.common.saveRotatedImage
import app.support.AppUtils
import app.ui.TransactionsFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.zip.ProfileRewardZip
import com.obroren.daali.ui.activity.EditProfileActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.tapr.internal.activities.event.EventActivity
import com.tapr.sdk.PlacementListener
import com.tapr.sdk.TRPlacement
import mb.z0_2
import java.util.Objects
import java.util.concurrent.TimeUnit

/** Listener adapter whose callbacks act on [target]; [mode] selects the activity-result action. */
class CallbackAdapter(val mode: Int, val target: Any?) :
    r8.b_2.a_2<Any?>, rd.a_2.a_3<Any?>, Continuation<Any?, Any?>, kh.a_2<Any?, Any?, Any?>,
    ActivityResultCallback<Any?>, androidx.appcompat.widget.a1_2.a_2, PlacementListener {

    /**
     * Ignores mode: target must be a two-argument function, and its result must be a
     * ProfileRewardZip or the cast throws.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val zipper = target as (Any?, Any?) -> Any?
        return zipper(first, second) as ProfileRewardZip
    }

    /**
     * The casts for modes 5 and 6 sit outside the try, so a wrong target or result throws instead
     * of being logged. Any mode other than 5, 6, 8 or 9 falls to the DefaultFlowController branch.
     */
    override fun onActivityResult(result: Any?) {
        when (mode) {
            5 -> {
                val activity = target as EditProfileActivity
                val activityResult = result as ActivityResult
                try {
                    // -1 is Activity.RESULT_OK; a cancelled picker leaves selectedImagePath and
                    // the screen untouched.
                    if (activityResult.resultCode == -1) {
                        val data: Intent? = activityResult.data
                        // saveRotatedImage runs before the assignment, so if it throws, the old
                        // path stays and onImageSelected is skipped; a null intent passes a null
                        // Uri.
                        activity.selectedImagePath =
                            saveRotatedImage(activity, data?.data, activity.selectedImagePath)
                        activity.onImageSelected()
                    }
                } catch (e: Exception) {
                    Log.e("Activity", "File select error", e)
                }
            }
            6 -> {
                val activity = target as InquiryReplyActivity
                val activityResult = result as ActivityResult
                try {
                    if (activityResult.resultCode == -1) {
                        val data: Intent? = activityResult.data
                        activity.selectedImagePath =
                            saveRotatedImage(activity, data?.data, activity.selectedImagePath)
                        // Swaps the file-name text for a preview of the saved image, loaded from
                        // the new path.
                        val imageName: TextView = activity.binding.txtImageName
                        AppUtils.hide(imageName)
                        val chosenImage: AppCompatImageView = activity.binding.imgChosenImage
                        AppUtils.show(chosenImage)
                        activity.binding.imgChosenImage.setImageURI(Uri.parse(activity.selectedImagePath))
                    }
                } catch (e: Exception) {
                    Log.e("Activity", "File select error", e)
                }
            }
            8 -> FinancialConnectionsSheetForDataLauncher.a(
                target as FinancialConnectionsSheetResultCallback,
                result as FinancialConnectionsSheetResult
            )
            9 -> (target as PaymentSheetViewModel)
                .onGooglePayResult(result as GooglePayPaymentMethodLauncher.Result)
            else -> (target as DefaultFlowController)
                .onGooglePayResult(result as GooglePayPaymentMethodLauncher.Result)
        }
    }

    /**
     * Registration is tried under the "clx" origin first and under "crash" only if that returns
     * null; a non-null handle from either attempt counts as success.
     */
    override fun c(provider: rd.b_2<Any?>) {
        val crashlyticsAnalytics = target as tc.a_2
        val logger = z0_2.c
        logger.k("AnalyticsConnector now available.")
        val connector = provider.get() as qc.a_2
        val eventLogger = y4.c_2(6, connector)
        val listener = tc.b_2()
        var handle: qc.b_2? = connector.b("clx", listener)
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handle = connector.b("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.k("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = vc.d_2()
            val blockingReceiver = vc.c_2(eventLogger, TimeUnit.MILLISECONDS)
            // Holding the monitor of crashlyticsAnalytics makes the replay of its stored entries
            // and the four field swaps a single step for any code that synchronizes on the same
            // object.
            synchronized(crashlyticsAnalytics) {
                @Suppress("UNCHECKED_CAST")
                for (breadcrumb in crashlyticsAnalytics.c as ArrayList<wc.a_2>) {
                    breadcrumbReceiver.a(breadcrumb)
                }
                // The listener and crashlyticsAnalytics end up sharing the same two receivers.
                listener.b = breadcrumbReceiver
                listener.a = blockingReceiver
                crashlyticsAnalytics.b = breadcrumbReceiver
                crashlyticsAnalytics.a = blockingReceiver
            }
        } else {
            // Reached only when both origins return null.
            logger.B("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        // Mirrors the task into source: a success passes on its result and a failure passes on its
        // exception. A failed task without an exception throws NullPointerException here instead.
        // Always returns null.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            val exception = task.exception
            Objects.requireNonNull(exception)
            source.setException(exception!!)
        }
        return null
    }

    override fun onMenuItemClick(item: MenuItem?) {
        val fragment = target as TransactionsFragment
        // A null item gives a null id, which falls to else and changes nothing.
        val itemId: Int? = item?.itemId
        val iconRes: Int
        val sortBy: String
        val sortOrder: String
        // Each sort option picks an icon, a field and a direction; for example, menuRecentDesc
        // leads to applySort(ic_sort_recent_descending, "recent", "DESC").
        when (itemId) {
            R.id.menuAlphabeticalAsc -> {
                iconRes = R.drawable.ic_sort_alphabetical_ascending
                sortBy = "alphabetical"
                sortOrder = "ASC"
            }
            R.id.menuAlphabeticalDesc -> {
                iconRes = R.drawable.ic_sort_alphabetical_descending
                sortBy = "alphabetical"
                sortOrder = "DESC"
            }
            R.id.menuRecentAsc -> {
                iconRes = R.drawable.ic_sort_recent_ascending
                sortBy = "recent"
                sortOrder = "ASC"
            }
            R.id.menuRecentDesc -> {
                iconRes = R.drawable.ic_sort_recent_descending
                sortBy = "recent"
                sortOrder = "DESC"
            }
            R.id.menuRelevant -> {
                // The relevance option passes empty strings for field and direction along with the
                // filter icon, and returns early so the shared call below is skipped.
                fragment.applySort(R.drawable.ic_filter_transaction, "", "")
                return
            }
            else -> return
        }
        fragment.applySort(iconRes, sortBy, sortOrder)
    }

    /**
     * Returns whatever x() on target returns.
     */
    override fun h(): Any? {
        return (target as q8.d_2).x()
    }

    override fun onPlacementReady(placement: TRPlacement?) {
        // Passes target and the placement, which may be null, to the static EventActivity.b.
        EventActivity.b(target as EventActivity, placement)
    }
}
