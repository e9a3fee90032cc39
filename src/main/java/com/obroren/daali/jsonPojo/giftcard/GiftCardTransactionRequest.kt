package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * None of the three fields has a default, so callers must supply each one.
 */
data class GiftCardTransactionRequest(
    @SerializedName("request_id")       var requestId: String,
    @SerializedName("stripe_payment_id") var stripePaymentId: String,
    @SerializedName("is_gift")           var isGift: Int
)
