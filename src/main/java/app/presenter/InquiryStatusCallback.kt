/*
 * Reports an inquiry status change to InquiryPresenter's view, clearing the loader first on every
 * path. Success marks the inquiry closed and, for an active view, toasts the server message.
 * Errors toast only for an active view, and onComplete logs the user out.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.BaseResponse

class InquiryStatusCallback(private val presenter: InquiryPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        val response = data as BaseResponse
        // This runs before the activity check, so the view hears of the update even when inactive.
        presenter.view.markInquiryClosed()
        if (presenter.view.isActive()) {
            var message = response.message
            // A null server message becomes an empty toast.
            if (message == null) {
                message = ""
            }
            AppUtils.showToast(presenter.view.getViewContext(), message)
        }
    }

    override fun onError(str: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), str ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        // logout is called without the isActive check that the toasts use.
        presenter.view.logout()
    }
}
