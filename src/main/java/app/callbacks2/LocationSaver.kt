/*
 * Saves the device's last known location when the location task succeeds with a result, then moves
 * the routing activity on to its next screen in every case. Coordinates are stored as floats in
 * the shared preferences file, alongside a flag marking them as saved.
 */
package app.callbacks2

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obroren.daali.model.LastLocation
import com.obroren.daali.ui.activity.RoutingActivity
import app.prefs.DaaliPrefs

class LocationSaver(val routingActivity: RoutingActivity) : OnCompleteListener<Location> {
    override fun onComplete(completedTask: Task<Location>) {
        val activity = routingActivity
        // A failed task or a null result skips saving, and any coordinates stored earlier are left
        // untouched.
        if (completedTask.isSuccessful && completedTask.result != null) {
            val lastLocation = LastLocation(completedTask.result!!.latitude, completedTask.result!!.longitude)
            val sharedPreferences = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
            DaaliPrefs.prefs = sharedPreferences
            val edit = sharedPreferences?.edit()
            // Doubles are narrowed to Float, which keeps about seven significant digits, so the
            // stored coordinates lose some precision.
            edit?.putFloat("Latitude", lastLocation.latitude.toFloat())
            edit?.putFloat("Longitude", lastLocation.longitude.toFloat())
            edit?.putBoolean("isLocationSave", true)
            edit?.apply()
        }
        // Runs after success and failure alike, so a missing location never blocks navigation.
        activity.openNextScreen()
    }
}
