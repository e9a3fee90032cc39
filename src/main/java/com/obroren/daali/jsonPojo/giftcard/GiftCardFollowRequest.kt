package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Both fields are required, and is_favourite is an Int rather than a Boolean.
 */
data class GiftCardFollowRequest(
    @SerializedName("gift_card_id") var gift_card_id: String,
    @SerializedName("is_favourite") var is_favourite: Int
)
