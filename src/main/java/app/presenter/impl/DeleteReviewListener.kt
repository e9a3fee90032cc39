/*
 * Handles both buttons of the delete dialog for one review at one list position. Confirming checks
 * the network, shows loading and starts the delete. Cancelling reports the row as not deleted.
 */
package app.presenter.impl

import app.callbacks.BackPressedCallback
import app.presenter.ReviewLoader
import app.presenter.ReviewPresenter
import app.util.AppUtils
import app.util.NetworkUtils

/**
 * The "Delete Review" confirmation of a swiped review row: confirming sends the delete request
 * (ReviewLoader, whose ConfirmCallback reports onReviewUpdated(position, deleted)); cancelling
 * redraws the swiped row.
 */
class DeleteReviewListener(
    private val presenter: ReviewPresenter,
    private val reviewId: String,
    private val position: Int
) : BackPressedCallback {
    override fun onPositive() {
        val view = presenter.view
        // When offline, no request is sent, and the no-internet dialog is shown only while the
        // view is active.
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.showLoading()
            val token = AppUtils.getStoredToken(view.getViewContext())
            // The stored user is queried first, and ReviewLoader then sends the delete with this
            // token and position.
            presenter.userDataSource.queryUserName(ReviewLoader(presenter, reviewId, token, position))
        }
    }

    override fun onNegative() {
        // Passing false tells the view nothing was deleted, so the swiped row is restored.
        presenter.view.onReviewUpdated(position, false)
    }
}
