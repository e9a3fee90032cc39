/*
 * Reports the result of updating the review at index: success marks it updated, while an error or
 * completion marks it not updated, and completion also signals session expiry.
 */
package app.presenter

import app.util.AppUtils
import app.callbacks.ResponseCallback

class ConfirmCallback(val presenter: ReviewPresenter,val index: Int):ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.hideLoading()
        presenter.view.onReviewUpdated(index,true)
    }

    override fun onError(message: String?) {
        val view=presenter.view
        view.hideLoading()
        if (view.isActive()) AppUtils.showToast(view.getViewContext(),message ?: "")
        view.onReviewUpdated(index,false)
    }

    override fun onComplete() {
       val view=presenter.view
        view.hideLoading()
        view.onReviewUpdated(index,false)
        view.onSessionExpired()
    }

}
