package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Carries only requestId, and it has no default value.
 */
data class GiftCardVerifyPurchaseRequest(
    @SerializedName("request_id") var requestId: String
)
