/*
 * Presenter for the settings screen. loadData checks connectivity first. With no network, it shows
 * a no-internet dialog only while the view is active. Otherwise it turns loading on and queries
 * the user name with a ProfileFieldUpdater that carries the device id.
 */
package app.presenter

import app.contract.SettingPresenter
import app.request.ProfileRepository
import app.rewards.RewardsBase
import app.util.NetworkUtils
import app.utils.AppUtils
import app.view.CampaignListHolder

class ProfilePresenter(
    val repository: ProfileRepository
) : RewardsBase(), SettingPresenter {

    /**
     * The view is lateinit and must be set before loadData, which reads it first.
     */
    lateinit var view: CampaignListHolder

    fun loadData() {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.setLoading(true)
            val focusCallback = AppUtils.getDeviceId(view.getViewContext())
            userDataSource.queryUserName(ProfileFieldUpdater(this, focusCallback))
        }
    }
}
