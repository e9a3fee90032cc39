/*
 * Loads home data for a coordinate pair. Without network it shows the location-disabled state.
 * Otherwise it reads the stored user name, then asks HomeDataLoader for results with that value,
 * the coordinates and the country code, answered by HomeDataCallback3.
 */
package app.presenter

import app.contract.LocationPresenterContract
import app.request.HomeDataLoader
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.LocationView

class LocationPresenter(
    val view: LocationView,
    private val locationRepository: HomeDataLoader
) : RewardsBase(), LocationPresenterContract {


    fun updateLocation(latitude: Double, longitude: Double) {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isAttached()) view.showLocationDisabled()
        } else {
            val countryCode = AppUtils.getCountryCode(view.getViewContext())
            // The load runs only inside this callback, so it waits for queryUserName. The first
            // argument is always empty, and a missing country code is sent as an empty string.
            userDataSource.queryUserName { token ->
                locationRepository.loadSearchResults(
                    "", latitude, longitude,
                    token, countryCode ?: "", HomeDataCallback3(this@LocationPresenter)
                )
            }
        }
    }
}
