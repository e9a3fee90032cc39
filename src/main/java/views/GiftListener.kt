package views

/**
 * The host of PurchasedHistoryFragment.
 */
interface GiftListener {
    /** The server answered 401. */
    fun onSessionExpired()
}
