/*
 * Shows the devices from a DeviceData result on UserRepositoryPresenter's view, toasts errors only
 * while the view is active, and treats completion as session expiry. Loading state is never
 * changed.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.profile.DeviceData

class DevicesCallback(private val presenter: UserRepositoryPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.showDevices(((data as DeviceData).devices))
    }

    override fun onError(str: String?) {
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), str ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.onSessionExpired()
    }
}
