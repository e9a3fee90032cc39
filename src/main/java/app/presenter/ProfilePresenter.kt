package app.presenter

import app.contract.SettingPresenter
import app.request.ProfileRepository
import app.rewards.RewardsBase
import app.util.AppUtils
import app.utils.isNetworkAvailable
import app.utils.showNetworkConnectivityMessage
import app.views.CampaignListHolder

class ProfilePresenter(
    val repository: ProfileRepository
) : RewardsBase(), SettingPresenter {

    lateinit var view: CampaignListHolder

    /**
     * Offline, nothing is requested, and the message appears only when the view is permitted.
     */
    fun refreshProfile() {
        if (!isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                view.getViewContext().showNetworkConnectivityMessage()
            }
        } else {
            // Shown before the key lookup starts.
            view.setLoading(true)
            // The device id goes to the updater together with this presenter.
            val focusCallback = AppUtils.getDeviceId(view.getViewContext())
            userDataSource.getUserKey(ProfileFieldUpdater(this, focusCallback))
        }
    }
}
