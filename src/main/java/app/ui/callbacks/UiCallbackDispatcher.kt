/*
 * Routes several unrelated callbacks through one object: kind picks the branch in onActivityResult
 * and onRefresh, and each branch casts target to the type it expects. subscribe ignores kind and
 * always treats target as a Single of Response, and onPlacementReady always treats it as a
 * TapjoyActivity. If kind and target do not match the callback that fires, the cast throws
 * ClassCastException.
 */
package app.ui.callbacks

import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.presenter.LocationPermissionPresenter
import app.presenter.ReferralPresenter
import app.request.IgnoreErrorFunction
import app.request.RecordResponseCallback3
import app.request.SevenWayDispatchConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import retrofit2.Response
import app.tasks.TrackedEvent
import app.ui.VoucherListFragment2
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.TapjoyActivity
import com.tapr.sdk.PlacementCustomParameters
import com.tapr.sdk.PlacementListener
import com.tapr.sdk.TRPlacement
import app.config.ConfigManager
import app.prefs.AppPrefs
import app.rx.android.Schedulers

// Shared callback implementation; [kind] selects which behaviour runs for [target].
class UiCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : SingleOnSubscribe<Any>,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    PlacementListener {
    /**
     * The target must be a Single here, or the cast throws ClassCastException.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The request is subscribed on the io scheduler, and its result is delivered on the
        // Android main thread, so the downstream callbacks run on the main thread.
        val upstream = (target as Single<Response<*>>).subscribeOn(Schedulers.io())
        upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnError(SevenWayDispatchConsumer(IgnoreErrorFunction, 0))
            .subscribe(RecordResponseCallback3(emitter))
    }

    override fun onActivityResult(result: Any?) {
        // Kind 3 rebinds the activity. The other kinds served the Google Pay launcher inside the
        // Stripe library and do nothing here.
        when (kind) {
            // The result value is ignored, so any result for kind 3 triggers a rewards fetch.
            3 -> {
                (target as BusinessDetailsActivity).fetchRewardsAtLocation()
            }
            else -> {
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            4 -> {
                val inviteFriendActivity = target as InviteFriendActivity
                (inviteFriendActivity.presenter as ReferralPresenter).claimWithSavedUserId()
                // The spinner is cleared as soon as claimWithSavedUserId returns.
                inviteFriendActivity.binding.swipeRefresh.setRefreshing(false)
            }
            else -> {
                // Every kind other than 4 lands here, so target must be a VoucherListFragment2.
                val locationPermissionFragment = target as VoucherListFragment2
                (locationPermissionFragment.presenter as LocationPermissionPresenter)
                    .checkLocationPermission()
                val locationFragment = locationPermissionFragment.binding
                // binding is nullable, and when it is null the spinner is left as it is.
                if (locationFragment != null) {
                    locationFragment.swipeRefreshLayout.setRefreshing(false)
                }
            }
        }
    }

    override fun onPlacementReady(placement: TRPlacement) {
        val context = target as TapjoyActivity
        if (placement.placementCode != -1 && placement.isSurveyWallAvailable()) {
            // Mode 0 is Context.MODE_PRIVATE, and the handle is also stored in AppPrefs.prefs.
            val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
            AppPrefs.prefs = sharedPreferences
            // A missing stored id becomes an empty string, which is still sent as user_id.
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
                // Returns without calling showLoading(false), so only the paths below hide the
                // loading state.
                return
            }
            context.showLoading(false)
            Log.d("TapResearch", "Placement isn't available")
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Placement isn't available", 0).show()
            return
        }
        // Failure path: a placement code of -1 or an unavailable survey wall hides loading, logs
        // the error message (empty when null) and records a tracked event.
        context.showLoading(false)
        val errorMessage = placement.placementErrorMessage
        Log.d("TapResearch", errorMessage ?: "")
        val managerResult = ConfigManager.getInstance()
        val message = placement.placementErrorMessage ?: ""
        val state = managerResult.session
        // Milliseconds since the session start; for example, a start of 10000 and a current time
        // of 13500 give 3500.
        val elapsed = System.currentTimeMillis() - state.startTime
        val logger = state.tracker
        logger.worker.submit(TrackedEvent(logger, elapsed, message))
    }
}
