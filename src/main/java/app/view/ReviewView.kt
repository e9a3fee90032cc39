package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.ReviewModel

/**
 * The review screen as ReviewPresenter's callbacks see it.
 */
interface ReviewView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showReviews(reviews: List<ReviewModel>)

    fun setItemState(index: Int, confirmed: Boolean)

    /** The review was posted. */
    fun onBusinessReviewed()
}
