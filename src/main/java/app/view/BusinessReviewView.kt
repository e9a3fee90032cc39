/*
 * Callbacks for a reviews screen: loading shown and hidden through two separate calls, the review
 * list and per-row updates. onBusinessReviewed alone is optional, with an empty default.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.ReviewModel

/**
 * The business reviews (BusinessReviewFragment = ReviewPresenter.view; = app.view.ReviewView).
 */
interface BusinessReviewView : BaseView2 {
    fun showLoading()

    fun hideLoading()

    /** The server answered 401. */
    fun onSessionExpired()

    fun showReviews(data: List<ReviewModel>)

    fun onReviewUpdated(position: Int, deleted: Boolean)

    /** The review was posted. */
    fun onBusinessReviewed() {}
}
