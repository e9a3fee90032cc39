/*
 * Relays the result of sending a reply to InquiryPresenter's view: success passes both stored
 * values to onReplySent, an error shows a toast while the view is active, and completion logs the
 * user out.
 */
package app.presenter

import app.util.AppUtils
import app.network.ResponseCallback

class VerifyCallback(val parent: InquiryPresenter,
                     val primaryValue: String,
                     val secondaryValue: String
):ResponseCallback {
    override fun onSuccess(data: Any) {
        parent.view.showLoading(false)
        parent.view.onReplySent(primaryValue, secondaryValue)
    }

    override fun onError(error: String?) {
        parent.view.showLoading(false)
        if (parent.view.isActive()) {
            AppUtils.showToast(parent.view.getViewContext(), error ?: "")
        }
    }

    override fun onComplete() {
        parent.view.showLoading(false)
        parent.view.logout()
    }
}
