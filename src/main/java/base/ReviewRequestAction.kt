/*
 * Adapts the result of the rating prompt to BusinessDetailsActivity. A positive result calls back
 * into the held activity to reload the rewards at its location.
 */
package base

import app.callbacks.BackPressedCallback
import com.obroren.daali.ui.activity.BusinessDetailsActivity

/**
 * BusinessDetailsActivity's rating prompt after an offer claim (showRatingDialog): once the in-app
 * review flow has finished (onPositive), the rewards are reloaded, as on the path where no review
 * is due. onNegative does nothing.
 */
class ReviewRequestAction(private val activity: BusinessDetailsActivity) : BackPressedCallback {
    override fun onPositive() {
        activity.fetchRewardsAtLocation()
    }

    override fun onNegative() {
    }
}
