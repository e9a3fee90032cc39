package com.obroren.daali.jsonPojo.spin

import com.google.gson.annotations.SerializedName

/**
 * giftCardId is non-null here, though GiftCardItem.giftCardId is nullable; check before building.
 */
data class SpinGiftCardRequest(
    @SerializedName("gift_card_id") val giftCardId: String
)
