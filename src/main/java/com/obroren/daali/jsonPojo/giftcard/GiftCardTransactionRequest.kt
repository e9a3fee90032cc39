/*
 * Links a request id to a Stripe payment id, and adds an integer gift flag.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class GiftCardTransactionRequest(
    @b_2("request_id")       var requestId: String,
    @b_2("stripe_payment_id") var stripePaymentId: String,
    @b_2("is_gift")           var isGift: Int
)
