/*
 * Handles the number returned by the verify-phone dialog on the user settings screen. An empty
 * entry is reported to the view. Any other number starts a phone-change verification through the
 * settings presenter. That path checks the network, turns on loading and logs an analytics event.
 * It then passes the number and device id to the user-name query inside a
 * VerifyChangedPhoneAction.
 */
package app.callbacks2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.ui.activity.UserSettingActivity
import app.dialogs.VerifyPhoneDialog
import app.presenter.UserRepositoryPresenter
import app.presenter.VerifyChangedPhoneAction
import helpers.AppUtils
import helpers.NetworkUtils

class PhoneChangeListener(
    val activity: UserSettingActivity,
) : VerifyPhoneDialog.OnPhoneVerifyListener {

    override fun onPhoneVerified(phone: String) {
        // userRepositoryPresenter must be a UserRepositoryPresenter, or the cast throws before the
        // phone is looked at.
        val ph = activity.userRepositoryPresenter as UserRepositoryPresenter
        if (phone.isEmpty()) {
            ph.view.onEmptyPhone()

        } else {
            val authState = ph.view
            val finActivity = authState.getViewContext()

            val validity = NetworkUtils.isNetworkAvailable(finActivity)
            if (!validity) {
                if (authState.isActive()) {
                    NetworkUtils.showNoNetwork(finActivity)
                }
                return
            }

            // Loading is switched on only after the network check passes, so the offline return
            // never leaves the view showing loading.
            authState.setLoading(true)
            val deviceId = AppUtils.getDeviceId(finActivity)

            val args = Bundle()
            args.putString("value", "verify_phone_change")
            FirebaseAnalytics.getInstance(authState.getViewContext()).logEvent(
                "change_phone_verification", args
            )

            ph.userDataSource.queryUserName(
                VerifyChangedPhoneAction(
                    ph, phone, deviceId
                )
            )
        }
    }
}
