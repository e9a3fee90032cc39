/*
 * Bundles several callback interfaces in one class, with target cast to the type each callback
 * needs. The c callback resets a daily-spin fragment. The success continuation starts two config
 * loads and combines them. The task continuation reports whether a crash report was enqueued. The
 * success listener forwards a Boolean to a RemoteConfigManager. Activity results are routed by
 * kind, and onActivityResult is the only method that reads kind.
 */
package app.tasks

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.config.RemoteConfigManager
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback
import app.listener.TaskCombiner
import logging.Logger2
import remoteconfig.RemoteConfig
import app.ui.DailySpinFragment
import viewmodel.LoadingState

class ListenerAdapter(val kind: Int, val target: Any) : Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, SuccessContinuation<Any?, Any?>,
    com.bluehomestudio.luckywheel.a_2, ActivityResultCallback<Any?> {

    override fun c() {
        val fragment = target as DailySpinFragment
        val viewModel = fragment.spinViewModel
        val loadingState = LoadingState(true, 6)
        viewModel.state.setValue(loadingState)
        fragment.rewardEarned = false
        fragment.spinViewModel.setSpinning(false)
    }

    /**
     * Ignores result and starts both loads. It combines them, then chains a TaskCombiner, built
     * from the same two tasks, on the config's executor.
     */
    override fun then(result: Any?): Task<Any?> {
        val config = target as RemoteConfig
        val fetchedTask = config.fetcher.load()
        val defaultsTask = config.defaults.load()
        val combinedTask = Tasks.g(fetchedTask, defaultsTask)
        val combiner = TaskCombiner(config, fetchedTask, defaultsTask)
        return combinedTask.k(config.executor, combiner)
    }

    override fun then(task: Task<Any?>): Any? {
        val enqueued: Boolean
        // On this branch the result is cast to CrashReport, so a result of any other type throws
        // ClassCastException.
        if (task.q()) {
            val report = task.result as CrashReport
            val logger = Logger2.instance
            logger.log("Crashlytics report successfully enqueued to DataTransport: " + report.identifier)
            val file = report.file
            // A failed delete is logged as an error but still counts as enqueued; the returned
            // Boolean reflects only which branch the task took.
            if (file.delete()) {
                logger.log("Deleted report file: " + file.path)
            } else {
                logger.logError("Crashlytics could not delete report file: " + file.path, null)
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }

    override fun onSuccess(result: Any?) {
        RemoteConfigManager.a(target as RemoteConfigManager, result as Boolean?)
    }

    override fun onActivityResult(result: Any?) {
        // Kind 5 goes to the financial-connections activity and kind 6 to the payment launcher
        // view model. Any other kind goes to the address launcher, with target cast to its result
        // callback.
        when (kind) {
            5 -> FinancialConnectionsSheetActivity.a4(
                target as FinancialConnectionsSheetActivity,
                result as androidx.activity.result.a_2
            )
            6 -> (target as PaymentLauncherViewModel)
                .onPaymentFlowResult(result as PaymentFlowResult.Unvalidated)
            else -> AddressLauncher.a(target as AddressLauncherResultCallback, result as AddressLauncherResult)
        }
    }
}
