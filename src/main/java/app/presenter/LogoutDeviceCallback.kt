/*
 * Handles the reply to a request that logs out one device. It clears the view's loading state on
 * every path, and success and error log a logout_device analytics event whose success value is 1
 * or 0.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class LogoutDeviceCallback(
    val presenter: UserRepositoryPresenter,
    val deviceId: String,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // Loading is cleared before the activity check, so it is reset even when the view is gone.
        presenter.view.setLoading(false)
        val response = data as BaseResponse
        val view = presenter.view
        if (view.isActive()) {
            AppUtils.showToast(view.getViewContext(), response.message ?: "")
            // Hands back the deviceId given at construction, which tells the view which device was
            // logged out.
            view.onDeviceLoggedOut(deviceId)
            FirebaseAnalytics.getInstance(view.getViewContext())
                .logEvent("logout_device", Bundle().apply { putLong("success", 1L) })
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        val view = presenter.view
        if (view.isActive()) {
            AppUtils.showToast(view.getViewContext(), message ?: "")
            FirebaseAnalytics.getInstance(view.getViewContext())
                .logEvent("logout_device", Bundle().apply { putLong("success", 0L) })
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        // Completion clears loading and then hands off to the view's session-expired handling.
        presenter.view.onSessionExpired()
    }
}
