package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Same as GiftCardTransactionRequest but without isGift, and both ids are required.
 */
data class VoucherTransactionRequest(
    @SerializedName("request_id") var requestId: String,
    @SerializedName("stripe_payment_id") var stripePaymentId: String
)
