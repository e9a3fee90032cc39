/*
 * Shows the notification settings returned by a request. On error it shows the message as a toast,
 * and on completion it reports an expired session. Every path clears the loading indicator first.
 */
package app.presenter

import com.obroren.daali.model.NoticeSettingModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

internal class NoticeSettingCallback(private val presenter: NotificationSettingPresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        val model = data as NoticeSettingModel
        presenter.view.showNoticeSetting(model)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            // The toast needs the view's context, so it is shown only while the view is attached.
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
