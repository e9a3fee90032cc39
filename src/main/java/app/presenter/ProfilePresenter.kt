package app.presenter

import app.contract.SettingPresenter
import app.request.ProfileRepository
import app.rewards.RewardsBase
import app.utils.AppUtils
import app.utils.isNetworkAvailable
import app.utils.showNetworkConnectivityMessage
import app.view.CampaignListHolder

class ProfilePresenter(
    val repository: ProfileRepository
) : RewardsBase(), SettingPresenter {

    lateinit var view: CampaignListHolder

    /**
     * Offline, nothing is requested, and the message appears only when the view is permitted.
     */
    fun refreshProfile() {
        if (!isNetworkAvailable(view.context)) {
            if (view.isPermitted) {
                view.context.showNetworkConnectivityMessage()
            }
        } else {
            // Shown before the key lookup starts.
            view.showProgressIndicator(true)
            // The device id goes to the updater together with this presenter.
            val focusCallback = AppUtils.getDeviceId(view.context)
            userDataSource.getUserKey(ProfileFieldUpdater(this, focusCallback))
        }
    }
}
