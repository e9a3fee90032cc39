/*
 * Checkout contract: loading state, a payment sheet started from a client secret, the redeem and
 * purchase-success dialogs, and session expiry.
 */
package views

import app.callbacks.BaseView2
import com.obroren.daali.model.ClientSecretModel
import com.obroren.daali.model.RewardModel

/**
 * The gift card checkout (CheckoutGiftActivity) as GiftCardPresenter2's callbacks see it.
 */
interface CheckoutGiftView : BaseView2 {
    /**
     * Implementers write only this one, because showLoading already forwards here by default.
     */
    fun setLoading(loading: Boolean)

    /** The same as setLoading, as CheckoutGiftActivity's redeem code names it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /**
     * Gets the secret the server returned for this purchase.
     */
    fun initPaymentSheet(clientSecret: ClientSecretModel)

    fun showRedeemDialog(reward: RewardModel)

    fun showBuySuccessDialog()

    /** The server answered 401: the session-expired flow starts. */
    fun onPresenterAction()
}
