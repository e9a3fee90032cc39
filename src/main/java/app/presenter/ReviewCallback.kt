package app.presenter

import app.callbacks.ResponseCallback
import app.utils.AppUtils

class ReviewCallback(private val reviewPresenter: ReviewPresenter) : ResponseCallback {
    /**
     * The progress indicator is hidden first on every outcome.
     */
    override fun onSuccess(result: Any) {
        reviewPresenter.view.showProgressIndicator(false)
        reviewPresenter.view.apply {
            // The snackbar needs a permitted view, but onBusinessReviewed runs either way.
            if (isPermitted) {
                val message = "Business review " + "Successfully."
                AppUtils.showSnackMessage(context, message)
            }
            onBusinessReviewed()
        }

    }

    override fun onFailure(message: String) {
        reviewPresenter.view.showProgressIndicator(false)
        reviewPresenter.view.apply {
            if (isPermitted) {
                AppUtils.showSnackMessage(context, message)
            }
        }
    }

    /**
     * Logs out without showing any message.
     */
    override fun onUnauthorized() {
        reviewPresenter.view.showProgressIndicator(false)
        reviewPresenter.view.onLogout()
    }
}
