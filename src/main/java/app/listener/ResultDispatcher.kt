/*
 * Routes several callbacks onto target by casting it per method. apply records every row of a
 * cursor as a dropped event, onActivityResult picks a handler by kind, and onRefresh reloads an
 * FAQ list.
 */
package app.listener

import app.events.DroppedEvent
import app.presenter.FaqsPresenter
import app.ui.FaqsListFragment

import android.database.Cursor

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetForTokenResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultForTokenCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForTokenLauncher
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback

/** Callback adapter for [target]; [kind] selects the activity result handler. */
class ResultDispatcher(val kind: Int, val target: Any) : CrashReport.Listener, ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun apply(t: Any?): Any? {
        val crashReport = target as CrashReport
        val cursor = t as Cursor
        // Each row supplies an int job id from column 0 and a string from column 1, and both are
        // recorded with reason MAX_RETRIES_REACHED. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            val jobId = cursor.getInt(0)
            val accessToken = cursor.getString(1)
            crashReport.recordEventDropped(jobId, DroppedEvent.Reason.MAX_RETRIES_REACHED, accessToken)
        }
        return null
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 1 ignores result and only calls c() on the activity's back-pressed dispatcher.
            1 -> (target as GiftVoucherDetailsActivity).onBackPressedDispatcher.c()
            3 -> FinancialConnectionsSheetForTokenLauncher.c(target as FinancialConnectionsSheetResultForTokenCallback, result as FinancialConnectionsSheetForTokenResult)
            else -> DefaultPaymentSheetLauncher.b(target as PaymentSheetResultCallback, result as PaymentSheetResult)
        }
    }

    /**
     * The spinner is cleared before the presenter reloads. A null binding skips only the spinner
     * step.
     */
    override fun onRefresh() {
        (target as FaqsListFragment).apply {
            (binding?.swipeRefresh as SwipeRefreshLayout?)?.isRefreshing = false
            (presenter as FaqsPresenter).reload()
        }
    }
}
