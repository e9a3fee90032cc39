/*
 * Holds the activity that location-settings dialogs start from, plus the LocationManager looked up
 * from it once, at construction.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.location.LocationManager

class GpsUtils(val activity: Activity) {
    private val locationManager: LocationManager?
    interface GpsCallback {
        fun onResult(isGpsEnabled: Boolean)
    }
    init {
        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }
}
