/*
 * Adapts one object to several callback interfaces by casting target to whatever the invoked
 * method needs. Each instance therefore only works through the interface its target matches, and a
 * mismatch throws ClassCastException when the method is called. No state is kept between calls.
 */
package app.listener

import app.functions.ZipFunction2
import app.presenter.InquiryReplyPresenter

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.obroren.daali.jsonPojo.zip.MapZipResponse
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher
import com.stripe.android.link.confirmation.ConfirmationManager
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController

/** Callback adapter for [target]; [kind] selects the activity result handler. */
class CompositeCallback(val kind: Int, val target: Any) : Continuation<Any?, Any?>, ZipFunction2, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Any?> {

    /**
     * The function's result is cast to MapZipResponse, so any other return type throws.
     */
    override fun apply(t: Any?, u: Any?): Any = (target as (Any?, Any?) -> Any?).invoke(t, u) as MapZipResponse

    override fun then(task: Task<Any?>): Any? {
        val tcs = target as TaskCompletionSource<Any?>
        // When q() is true, the task's result goes to d; otherwise the exception goes to c, and
        // the !! throws if that exception is null.
        if (task.q()) tcs.d(task.result) else tcs.c(task.exception!!)
        return null
    }

    override fun onRefresh() {
        (target as InquiryReplyActivity).run {
            // The spinner stops before the details and replies loads are both requested for the
            // same inquiryId.
            binding.swipeRefresh.isRefreshing = false
            (chatModel as InquiryReplyPresenter).loadDetails(inquiryId)
            (chatModel as InquiryReplyPresenter).loadReplies(inquiryId)
        }
    }

    /**
     * Only kinds 4 and 5 are matched explicitly; every other value goes to the flow controller.
     */
    override fun onActivityResult(result: Any?) = when (kind) {
        4 -> com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher
                .c(target as FinancialConnectionsSheetResultCallback, result as FinancialConnectionsSheetResult)
        5 -> ConfirmationManager.a(target as ConfirmationManager, result as PaymentResult)
        else -> (target as DefaultFlowController).`onPaymentResult$paymentsheet_release`(result as PaymentResult)
    }
}
