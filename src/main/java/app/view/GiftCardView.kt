/*
 * Callbacks for a single instant gift card: its details, a titled purchase message and the payment
 * intent to open. showLoading is the only default and forwards to setLoading.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.model.VoltPaymentIntentModel

/**
 * The instant gift card screen as GiftCardPresenter3's callbacks see it: the card's details, the
 * purchase result and the Volt payment to open.
 */
interface GiftCardView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showGiftCardDetails(giftCard: InstantGiftCardModel)

    fun showPurchaseMessage(title: String, body: String)

    fun showPaymentIntent(paymentIntent: VoltPaymentIntentModel)
}
