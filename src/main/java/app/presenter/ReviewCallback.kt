/*
 * Handles the reply to a business review, and every outcome hides loading first. Success shows a
 * confirmation on an active view and then calls onBusinessReviewed. An error shows its message,
 * and completion reports an expired session.
 */
package app.presenter

import app.callbacks.ResponseCallback
import app.utils.AppUtils

class ReviewCallback(private val reviewPresenter: ReviewPresenter) : ResponseCallback {
    override fun onSuccess(result: Any) {
        reviewPresenter.view.hideLoading()
        reviewPresenter.view.apply {
            if (isActive()) {
                val message = "Business review " + "Successfully."
                AppUtils.showSnackMessage(getViewContext(), message)
            }
            // This call sits outside the isActive check, so the view is told about the review even
            // when it is not active.
            onBusinessReviewed()
        }

    }

    override fun onError(message: String?) {
        reviewPresenter.view.hideLoading()
        reviewPresenter.view.apply {
            if (isActive()) {
                AppUtils.showSnackMessage(getViewContext(), message ?: "")
            }
        }
    }

    override fun onComplete() {
        reviewPresenter.view.hideLoading()
        reviewPresenter.view.onSessionExpired()
    }
}
