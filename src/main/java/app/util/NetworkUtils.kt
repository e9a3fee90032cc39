/*
 * Checks connectivity and location permission and shows the no-connection dialog. The alias names
 * forward to just two functions, isNetworkAvailable and showNoInternetDialog. Connectivity is
 * judged from the active network's transports on API 28 and up, and from the older NetworkInfo
 * below that. The location helpers check and request fine and coarse location.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 28 and up, a null active network or null capabilities returns false at once, and
        // a network using any other transport, such as Bluetooth, also ends in false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val networkInfo = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(networkInfo) ?: return false
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                ) {
                return true
            }
        }else{
            // Below API 28 the deprecated NetworkInfo is used, and a network that is still
            // connecting already counts as available.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                return true
            }
        }
        return false
    }

    /**
     * The dialog is built and shown at once, so c must be a context that can host a window, such
     * as an activity.
     */
    fun showNoInternetDialog(c: Context) {
        val builder = AlertDialog.Builder(c)
        builder.setTitle("No Internet Connection")
        builder.setMessage("Can't connect to the Internet please try again \uD83D\uDE14\uD83D\uDE14")
        builder.setPositiveButton("Ok", NoInternetClickListener())
        builder.create().show()
    }

    // The same two functions under the names other callers use.
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)
    fun showNoInternet(c: Context) = showNoInternetDialog(c)
    fun showNoConnection(c: Context) = showNoInternetDialog(c)
    fun showNoNetworkMessage(c: Context) = showNoInternetDialog(c)
    fun showNoNetwork(c: Context) = showNoInternetDialog(c)
    fun showNetworkError(c: Context) = showNoInternetDialog(c)
    fun showNoNetworkDialog(c: Context) = showNoInternetDialog(c)
    fun showNoConnectionMessage(c: Context) = showNoInternetDialog(c)
    fun showNoConnectionDialog(c: Context) = showNoInternetDialog(c)

    /** Fine or coarse location is granted (as RoutingActivity checks before reading the fix). */
    fun isLocationPermitted(context: Context): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED ||
            androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED

    /** Asks the activity [context] for fine and coarse location. */
    fun requestLocationPermission(context: Context) {
        // context must be an Activity, or the cast throws ClassCastException. The user's answer
        // reaches that activity's onRequestPermissionsResult with LOCATION_PERMISSION_REQUEST.
        androidx.core.app.ActivityCompat.requestPermissions(
            context as Activity,
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_PERMISSION_REQUEST
        )
    }

    /**
     * The request code only identifies this request in the activity's result callback, so it must
     * differ from the activity's other request codes.
     */
    const val LOCATION_PERMISSION_REQUEST = 1002
}
