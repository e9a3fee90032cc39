package app.ui.callbacks

import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.ConfigManager
import app.presenter.LocationPermissionPresenter
import app.presenter.ReferralPresenter
import app.prefs.AppPrefs
import app.request.IgnoreErrorFunction
import app.request.RecordResponseCallback3
import app.request.SevenWayDispatchConsumer
import app.rx.Observable2
import app.rx.SingleSubscribeAction
import app.rx.android.Schedulers
import app.rx.ops.ApiSubscribeOn
import app.rx.ops.ApiSubscriber
import app.rx.ops.CreateSingle
import app.rx.schedulers.IoScheduler
import app.tasks.TrackedEvent
import app.ui.VoucherListFragment2
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.TapjoyActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.tapr.sdk.PlacementCustomParameters
import com.tapr.sdk.PlacementListener
import com.tapr.sdk.TRPlacement

// Shared callback implementation; [kind] selects which behaviour runs for [target].
class UiCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : SingleSubscribeAction,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    PlacementListener {
    /**
     * The target must be an Observable2 here, or the cast throws ClassCastException.
     */
    override fun subscribe(emitter: CreateSingle.SingleEmitter) {
        // Upstream work runs on the IO scheduler, and results are observed on the current
        // scheduler.
        val upstream = (target as Observable2).subscribeOn(IoScheduler.DEFAULT)
        ApiSubscriber(
            ApiSubscribeOn(upstream, Schedulers.current()),
            SevenWayDispatchConsumer(IgnoreErrorFunction.instance, 0)
        )
            .subscribe(RecordResponseCallback3(emitter))
    }

    override fun onActivityResult(result: Any?) {
        // Kind 3 rebinds the activity. Every other kind forwards the Google Pay result to the
        // launcher callback.
        when (kind) {
            3 -> {
                (target as BusinessDetailsActivity).bindCallbacks()
            }
            else -> {
                GooglePayPaymentMethodLauncher.a(
                    target as GooglePayPaymentMethodLauncher.ResultCallback,
                    result as GooglePayPaymentMethodLauncher.Result
                )
            }
        }
    }

    override fun onRefresh() {
        // Kind 4 refreshes referrals. Any other kind is treated as the voucher list fragment.
        when (kind) {
            4 -> {
                val inviteFriendActivity = target as InviteFriendActivity
                (inviteFriendActivity.getPresenter() as ReferralPresenter).claimWithSavedUserId()
                inviteFriendActivity.binding.swipeRefresh.setRefreshing(false)
            }
            else -> {
                val locationPermissionFragment = target as VoucherListFragment2
                (locationPermissionFragment.presenter as LocationPermissionPresenter)
                    .checkLocationPermission()
                val locationFragment = locationPermissionFragment.binding
                // The binding can be null, so the spinner is stopped only when a binding exists.
                if (locationFragment != null) {
                    locationFragment.swipeRefresh.setRefreshing(false)
                }
            }
        }
    }

    override fun onPlacementReady(placement: TRPlacement) {
        val context = target as TapjoyActivity
        // A placement code of -1 or a missing survey wall goes to the error path below.
        if (placement.placementCode != -1 && placement.isSurveyWallAvailable()) {
            val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
            // Side effect: this also replaces the app-wide AppPrefs.prefs.
            AppPrefs.prefs = sharedPreferences
            // Falls back to an empty user id when there are no prefs or no stored value.
            val userId = sharedPreferences?.getString("app_user_id", "") ?: ""
            if (placement.placementCode != -1 &&
                placement.isSurveyWallAvailable()
            ) {
                val parameter = PlacementCustomParameters.PlacementParameter.Builder()
                    .key("user_id")
                    .value(userId)
                    .build()
                val params = PlacementCustomParameters()
                params.addParameter(parameter)
                placement.showSurveyWall(context, params)
                return
            }
            context.showLoading(false)
            Log.d("TapResearch", "Placement isn't available")
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Placement isn't available", 0).show()
            return
        }
        context.showLoading(false)
        val errorMessage = placement.placementErrorMessage
        Log.d("TapResearch", errorMessage ?: "")
        val managerResult = ConfigManager.getInstance()
        val message = placement.placementErrorMessage ?: ""
        val state = managerResult.core
        // Milliseconds since the core state's start time, reported with the error message.
        val elapsed = System.currentTimeMillis() - state.startTime
        val logger = state.logger
        // The event is logged on the logger's executor, not on the calling thread.
        logger.executor.submit(TrackedEvent(logger, elapsed, message))
    }
}
