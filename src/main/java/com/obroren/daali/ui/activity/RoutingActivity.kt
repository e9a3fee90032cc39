/*
 * Picks the first screen after launch through a chain of asynchronous steps, each of which
 * triggers the next. First checkHasUsers runs, then, when permitted, the fused location is read
 * through LocationSaver, then the presenter loads the home data, then route runs. showHomeData,
 * showEmptyState and showLocationDisabled all lead to route, so a failed load still continues,
 * only without home data. Every path ends by starting one activity and calling finish.
 */
package com.obroren.daali.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.callbacks2.LocationSaver
import app.callbacks2.RoutingActivityBase
import app.common.handleReferral
import app.presenter.LocationPresenter
import app.view.LocationView
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.obroren.daali.model.HomeDataModel
import prefs.AppPrefs

/**
 * The launcher. Behind the splash it checks for a signed-in user (none: AuthActivity), saves the
 * last location (LocationSaver), pre-loads the home data for it (LocationPresenter), then opens
 * the PIN screen when a PIN is set or MainActivity with the home data.
 */
class RoutingActivity : RoutingActivityBase(), LocationView {
    lateinit var locationPresenter: LocationPresenter

    /** 0 lets routing go on to MainActivity; any other value means the PIN screen comes first. */
    var pinLockState = 0

    /** The home data pre-loaded for MainActivity; null when the load failed or was skipped. */
    private var homeData: HomeDataModel? = null

    /** The splash stays up until this activity hands over to the next screen. */
    private var keepSplash = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate. The condition is checked
        // repeatedly while the screen draws, so setting keepSplash to false later releases the
        // splash.
        installSplashScreen().setKeepOnScreenCondition { keepSplash }
        super.onCreate(savedInstanceState)
        handleReferral(this)
        locationPresenter.checkHasUsers { hasUser ->
            runOnUiThread {
                if (hasUser) {
                    saveLocation()
                } else {
                    keepSplash = false
                    startActivity(AuthActivity.LaunchIntentFactory.createIntent(this))
                    finish()
                }
            }
        }
    }

    /**
     * With the location permission, the last fused location is saved first (LocationSaver then
     * calls openNextScreen); without it the saved location is used as it is.
     */
    private fun saveLocation() {
        // Either the fine or the coarse permission is enough to read the last location; this
        // screen never asks for a permission itself.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnCompleteListener(LocationSaver(this))
        } else {
            openNextScreen()
        }
    }

    /** Loads the home data for the saved location; the presenter answers through LocationView. */
    fun openNextScreen() {
        val location = AppPrefs.getLastLocation(this)
        // When a user exists, this request is the only way to reach route; its answer arrives in
        // one of the LocationView callbacks.
        locationPresenter.updateLocation(location.latitude, location.longitude)
    }

    override fun showHomeData(homeData: HomeDataModel) {
        this.homeData = homeData
        route()
    }

    override fun showEmptyState() {
        route()
    }

    override fun hideEmptyState() {
    }

    override fun showLocationDisabled() {
        route()
    }

    private fun route() {
        // Stops a second presenter answer from starting another screen once one route has already
        // called finish.
        if (isFinishing) return
        // A missing preference store or a null or empty pin_code gives state 0; any stored PIN
        // gives 1.
        pinLockState = if (AppPrefs.prefs?.getString("pin_code", "").isNullOrEmpty()) 0 else 1
        // The app branch of v.LocaleRoutingTask (kind >= 3), whose other branches are appcompat
        // internals and stay out of the build.
        if (pinLockState == 0) {
            continueRouting()
        } else {
            // PinCodeActivity is started without the home data, which only reaches MainActivity
            // through continueRouting.
            startActivity(Intent(this, PinCodeActivity::class.java).putExtra("isInitial", false)
                    .putExtra("startView", true))
            finish()
        }
    }

    /** Opens MainActivity with the pre-loaded home data and leaves the routing screen. */
    fun continueRouting() {
        keepSplash = false
        val intent = Intent(this, MainActivity::class.java).putExtra("action", "home")
        // Sent as JSON text. When no home data arrived, the extra is absent and MainActivity gets
        // only the home action.
        homeData?.let { intent.putExtra("home_data", Gson().toJson(it)) }
        startActivity(intent)
        finish()
    }
}
