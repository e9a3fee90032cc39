/*
 * Consumes the result of a location task in one of two ways picked by kind. For kind 0 the result
 * becomes a LatLng that is stored on the map activity; the map is then cleared, the camera moves
 * there, and the markers are redrawn. Other kinds write the coordinates into shared preferences
 * and mark the location as saved, even when no location was obtained.
 */
package app.callbacks2

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obroren.daali.model.LastLocation
import com.obroren.daali.ui.activity.BusinessMapsActivity
import androidx.appcompat.app.AppCompatActivity
import prefs.AppPrefs
import app.prefs.DaaliPrefs

/**
 * Which activity the target must be depends on kind: 0 expects BusinessMapsActivity, any other
 * value any AppCompatActivity. A mismatch fails the cast with ClassCastException.
 */
class LocationTaskListener(
    val target: AppCompatActivity,
    val kind: Int,
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                val activity = target as BusinessMapsActivity
                // If the task failed, the map centres on the stored last location. If it succeeded
                // but its result is null, the map centres on 0,0.
                val latLng = if (task.isSuccessful) {
                    if (task.result != null) {
                        LatLng(
                            (task.result as Location).latitude,
                            (task.result as Location).longitude,
                        )
                    } else {
                        LatLng(0.0, 0.0)
                    }
                } else {
                    DaaliPrefs.getLastLocation(activity).run { LatLng(latitude, longitude) }
                }

                // currentLatLng is assigned before the camera moves because the camera reads it
                // back, with 0,0 as a fallback. clear() runs before refreshMarkers, so the markers
                // are rebuilt on an empty map.
                activity.currentLatLng = latLng
                activity.map.clear()
                // The zoom is fixed at 14 for every position source, including the 0,0 and
                // stored-location fallbacks.
                activity.map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        activity.currentLatLng ?: LatLng(0.0, 0.0),
                        14.0f,
                    ),
                )
                activity.refreshMarkers()
            }

            else -> {
                val context = target as AppCompatActivity
                // On this branch the result is already known to be non-null, so the 0.0 defaults
                // below never apply. Coordinates are narrowed to Float, which keeps only about
                // seven significant digits: 41.311081 is stored as roughly 41.31108.
                if (task.isSuccessful && task.result != null) {
                    val lastLocation = LastLocation(
                        (task.result as Location?)?.latitude ?: 0.0,
                        (task.result as Location?)?.longitude ?: 0.0,
                    )
                    DaaliPrefs.prefs = context.getSharedPreferences("DaaliPrefs", 0)
                    AppPrefs.prefs?.edit()?.apply {
                        putFloat("Latitude", lastLocation.latitude.toFloat())
                        putFloat("Longitude", lastLocation.longitude.toFloat())
                        putBoolean("isLocationSave", true)
                        apply()
                    }
                } else {
                    DaaliPrefs.prefs = context.getSharedPreferences("DaaliPrefs", 0)
                    AppPrefs.prefs?.edit()?.apply {
                        putBoolean("isLocationSave", true)
                        apply()
                    }
                }
            }
        }
    }
}
