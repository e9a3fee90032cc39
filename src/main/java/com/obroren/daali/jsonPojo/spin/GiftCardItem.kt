package com.obroren.daali.jsonPojo.spin

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equality is by reference and no copy() exists.
 */
class GiftCardItem(
    @SerializedName("id") val id: String,
    @SerializedName("price") val price: String,
    @SerializedName("frequency") val frequency: String,
    @SerializedName("gift_card_id") val giftCardId: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("color_code") val colorCode: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("business_name") val businessName: String?,
    @SerializedName("count") val count: String?,
    @SerializedName("gift_card_image") val giftCardImage: String?,
)
