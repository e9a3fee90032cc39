/*
 * Receives the result of a location-settings check and tells the GpsCallback whether location can
 * be used. A task that completes without an ApiException reports true at once; otherwise the
 * status code decides. SUCCESS also reports true. RESOLUTION_REQUIRED opens the system dialog from
 * gpsUtils.activity with request code 120, so the answer arrives in that activity's
 * onActivityResult. SETTINGS_CHANGE_UNAVAILABLE only logs.
 */
package app.util

import android.content.IntentSender
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class GpsSettingsResultListener(
    private val onGpsListener: GpsUtils.GpsCallback,
    private val gpsUtils: GpsUtils
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        try {
            task.getResult(ApiException::class.java)
            // All location settings are satisfied. The client can initialize location
            // requests here.
            onGpsListener.onResult(true)
        } catch (exception: ApiException) {
            val status = exception.status
            // Any other status code matches no branch, so the callback is not called; the same
            // holds after a resolution dialog starts or fails to send.
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    Log.i("GpsUtils", "All location settings are satisfied.")
                    onGpsListener.onResult(true)
                }
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    Log.i("GpsUtils", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    // Show the dialog by calling startResolutionForResult(),and check the result in onActivityResult().
                    status.startResolutionForResult(
                        gpsUtils.activity, 120
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Log.i("GpsUtils", "PendingIntent unable to execute request.")
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.i(
                    "GpsUtils",
                    "Location settings are inadequate, and cannot be fixed here. Dialog not created."
                )
            }
        }
    }
}
