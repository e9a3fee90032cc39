/*
 * Adapts one object to many callback interfaces, and each method casts target to the type it
 * needs. An instance therefore only works through the interface its target matches. kind picks the
 * branch in onRefresh and onActivityResult, and no state is kept between calls.
 */
package app.listener

import app.analytics.AnalyticsListener
import app.callbacks.ResultCallback
import app.config.ConfigListener
import app.messaging.TopicSync
import app.relay.EventRelay
import app.ui.InquiryListFragment
import app.ui.MainFragment

import android.database.Cursor
import android.os.Bundle

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.android.paymentsheet.PaymentOptionResult
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.stripe.android.view.AddPaymentMethodActivityStarter
import com.stripe.android.view.PaymentMethodsActivity

import java.util.HashSet
import java.util.concurrent.CountDownLatch

/** Callback adapter for [target]; [kind] selects the handler where one method serves several callers. */
class MultiListener(val kind: Int, val target: Any) : CrashReport.Listener, AnalyticsListener, ConfigListener, Continuation<Any?, Any?>, OnSuccessListener<Any?>, SuccessContinuation<Any?, Any?>, OnFailureListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Any?> {

    override fun onSuccess(otaTask: Any?) {
        val messaging = target as FirebaseMessaging
        val topicSync = otaTask as TopicSync
        val autoInit = messaging.g
        // The lock on autoInit is held across both a() and the read. When c is null, the value
        // comes from the fallback chain instead.
        val autoInitEnabled = synchronized(autoInit) {
            autoInit.a()
            autoInit.c ?: autoInit.`this$0`.a.g()
        }
        // A sync is scheduled only when autoInitEnabled is true, the operations queue has a head,
        // and no sync is already running. The syncing flag is read under topicSync's lock, and
        // scheduleSync is called with delay 0 after that lock is released.
        if (autoInitEnabled && topicSync.operations.peek() != null) {
            val syncing = synchronized(topicSync) { topicSync.syncing }
            if (!syncing) {
                topicSync.scheduleSync(0L)
            }
        }
    }

    override fun apply(t: Any?): Any? {
        val sharedIdMap = target as MutableMap<Long, MutableSet<CrashReport.Pair>>
        val cursor = t as Cursor
        // Rows are grouped by the long in column 0, and each row adds a Pair of columns 1 and 2 to
        // that id's set. For example, rows (7,a,b), (7,c,d) and (9,e,f) give two pairs under 7 and
        // one under 9.
        while (cursor.moveToNext()) {
            val sharedId = cursor.getLong(0)
            var system = sharedIdMap[sharedId]
            if (system == null) {
                system = HashSet()
                sharedIdMap[sharedId] = system
            }
            system.add(CrashReport.Pair(cursor.getString(1), cursor.getString(2)))
        }

        return null
    }

    /**
     * Any failure is reported as an empty-string result, and the exception itself is not passed
     * on.
     */
    override fun onFailure(alarmHeader: java.lang.Exception) {
        (target as ResultCallback).onResult("")
    }

    /**
     * The input is ignored, and an already completed task holding target is returned.
     */
    override fun then(alarmPayload: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as com.google.firebase.remoteconfig.internal.a_2.a_3)
    }

    /**
     * The latch is counted down whether the task succeeded or failed, so a waiter is released
     * either way.
     */
    override fun then(task: Task<Any?>) = null.also { (target as CountDownLatch).countDown() }

    override fun onRefresh() {
        // Kind 7 reloads before hiding the spinner. Every other kind hides it first, resets the
        // current row to 0 and then reloads.
        when (kind) {
            7 -> {
                (target as MainFragment).reload()
                target.binding?.swipeRefresh?.isRefreshing = false
            }
            else -> {
                (target as InquiryListFragment).run {
                    binding?.swipeRefresh?.isRefreshing = false
                    queryHandler.setCurrentRow(0)
                    reload()
                }
            }
        }
    }

    override fun onEvent(bundle: Bundle?) {
        (target as EventRelay).delegate.onEvent(bundle)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            9 -> (target as DefaultFlowController).`onPaymentOptionResult$paymentsheet_release`(result as PaymentOptionResult)
            else -> (target as PaymentMethodsActivity).`onAddPaymentMethodResult$payments_core_release`(result as AddPaymentMethodActivityStarter.Result)
        }
    }
}
