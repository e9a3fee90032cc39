package app.listener

/** The answer to a redeem confirmation: confirmed or cancelled. */
interface RedeemListener {
    fun onRedeemConfirmed()

    fun onRedeemCancelled()
}
