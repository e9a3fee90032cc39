package app.view

/**
 * The host of BusinessReviewFragment.
 */
interface GiftDetailsListener {
    /** The server answered 401. */
    fun onSessionExpired()
}
