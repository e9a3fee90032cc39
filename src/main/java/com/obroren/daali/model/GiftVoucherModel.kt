package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its annotation, so a property can be renamed freely
 * but the key strings must match the payload. Points and isLimited stay strings; convert before
 * comparing.
 */
data class GiftVoucherModel(
    @SerializedName("voucher_id")
    var voucherId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String?,
    @SerializedName("term_condition")
    var termCondition: String?,
    @SerializedName("how_to_redeem")
    var how_to_redeem:String?,
    @SerializedName("point")
    var point: String,
    @SerializedName("original_point")
    var originalPoint: String,
    @SerializedName("business_name")
    var businessName: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("voucher_type")
    var voucherType: String,
    @SerializedName("is_limited")
    var isLimited: String,
    @SerializedName("gift_time_period")
    var giftTimePeriod: String,
    @SerializedName("image_url")
    var imageUrl: String,
    @SerializedName("count")
    var count: String? = null,
    @SerializedName("is_goal")
    var isGoal: Boolean = false,
    @SerializedName("expire_date")
    var expire_date: String?

)
