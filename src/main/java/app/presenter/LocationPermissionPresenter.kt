/*
 * Starts a rewards load for the view once the device has a network connection. When offline, it
 * shows a no-internet dialog only if the view is active, and returns either way. When online, it
 * sets the loading state, reads the device id and queries userDataSource. The query's callback
 * calls service.loadRewards with a VoucherDataCallback, an empty user id, the received value and
 * the device id.
 */
package app.presenter

import app.rewards.RewardsBase
import contract.VoucherListPresenter
import app.request.HomeDataLoader
import app.request.NetworkDataSource
import app.util.AppUtils
import ui.GiftCardCallback
import util.NetworkUtils

/**
 * Presenter that loads rewards once the network is available.
 */
class LocationPermissionPresenter(
    private val service: HomeDataLoader,
    val goalRepository: NetworkDataSource

) : RewardsBase(), VoucherListPresenter {
    lateinit var view: GiftCardCallback

    /**
     * Shows the no-network message when offline; otherwise shows the loading state
     * and loads the rewards with the device identifier.
     */
    fun checkLocationPermission() {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
                return
            }
            return
        }
        view.setLoading(true)
        view.setLoading(true)
        // The device id is read here, before the query, and captured by the callback. A null id is
        // sent as an empty string.
        val userId = AppUtils.getDeviceId(view.getViewContext())
        userDataSource.queryUserName(
            object : Function1<String, Unit> {
                override fun invoke(p: String) {
                    val token = p as String
                    val userIdToUse = ""
                    service.loadRewards(
                        VoucherDataCallback(this@LocationPermissionPresenter),
                        userIdToUse,
                        token,
                        userId ?: ""
                    )
                }
            }
        )
    }
}
