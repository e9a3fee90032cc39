package app.presenter

import app.response.ResponseCallback
import app.util.AppUtils

class NotificationToggleCallback(
    private val owner: NotificationOwner,
    private val enabled: Boolean,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        if (owner.view.isAttached()) {
            // The toast text follows the requested state. The response data itself is never read.
            val message = when (enabled) {
                true -> "Notification enabled successfully"
                else -> "Notification disabled successfully"
            }
            AppUtils.showToast(owner.view.getContext(), message)
        }
    }

    override fun onError(message: String?) {
        if (owner.view.isAttached()) {
            AppUtils.showToast(owner.view.getContext(), message)
        }
    }

    override fun onComplete() {
        // This runs without the attached check that guards both toasts.
        owner.view.showErrorState()
    }
}
