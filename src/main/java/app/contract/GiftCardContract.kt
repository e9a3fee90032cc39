package app.contract

import com.obroren.daali.jsonPojo.giftcard.GiftCardTransactionRequest

/**
 * The presenter contract that app.presenter.GiftCardPresenter2 implements.
 */
interface GiftCardContract {
    /** CheckoutGiftActivity's card payment of a gift card. */
    fun redeemGiftCard(typeRedeem: String, gReq: GiftCardTransactionRequest)
}
