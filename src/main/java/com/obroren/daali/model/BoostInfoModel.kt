/*
 * Describes a point boost tied to a gift card.
 */
package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are required Strings, dates included.
 */
data class BoostInfoModel (
    @SerializedName("gift_card_id")
    var giftCardId: String,

    @SerializedName("extra_point")
    var extraPoint: String,

    @SerializedName("start_date")
    var startDate: String,

    @SerializedName("expire_date")
    var expireDate: String

)
