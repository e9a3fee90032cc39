package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only userId has no default. giftCard defaults to null, not an empty list.
 */
data class GiftCardReportModel(
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("perk_id")
    var perkId: String = "",
    @SerializedName("gift_card")
    var giftCard: List<InstantGiftCardModel>? = null,
    @SerializedName("date")
    var date: String = "",
)
