/*
 * Host hooks that receive every identifier and point value as a String, so the host parses any
 * number itself.
 */
package app.contract

/**
 * The host of the balloon offer and the survey list (FeedbackListFragment, BalloonOfferFragment).
 */
interface BalloonListener {
    fun openBalloon(activityId: String, point: String)

    fun openSurvey(surveyId: String)

    /** The server answered 401. */
    fun onSessionExpired()

    fun onCouponReceived(couponCode: String, point: String)
}
