/*
 * Shows profile setting info on the view of a UserRepositoryPresenter. Success casts data to
 * SettingInfoData and shows its settingInfo. An error shows the message while the view is active,
 * and completion reports session expiry. Every path clears loading first.
 */
package app.presenter

import com.obroren.daali.jsonPojo.profile.SettingInfoData
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class SettingInfoCallback(private val owner: UserRepositoryPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        owner.view.setLoading(false)
        // The cast throws a ClassCastException if data is not SettingInfoData.
        val settingInfoData: SettingInfoData = data as SettingInfoData
        owner.view.showSettingInfo(settingInfoData.settingInfo)
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        if (owner.view.isActive()) AppUtils.showMessage(owner.view.getViewContext(), message ?: "")
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.onSessionExpired()
    }
}
