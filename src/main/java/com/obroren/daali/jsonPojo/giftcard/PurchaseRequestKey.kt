package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Holds a single required requestId, the same shape as GiftCardVerifyPurchaseRequest.
 */
data class PurchaseRequestKey(
    @SerializedName("request_id") var requestId: String
)
