/*
 * Reports the result of turning notifications on or off. Success shows a message chosen by the
 * enabled flag and an error shows its message, each only while the view is attached. Completion
 * signals that the session expired. No outcome changes the loading indicator.
 */
package app.presenter

import app.util.AppUtils
import app.response.ResponseCallback

class NotificationToggleCallback(
    private val owner: NotificationSettingPresenter,
    private val enabled: Boolean,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        if (owner.view.isAttached()) {
            val message = when (enabled) {
                true -> "Notification enabled successfully"
                else -> "Notification disabled successfully"
            }
            AppUtils.showToast(owner.view.getViewContext(), message)
        }
    }

    override fun onError(message: String?) {
        if (owner.view.isAttached()) {
            AppUtils.showToast(owner.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        owner.view.onSessionExpired()
    }
}
