package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Points, counts and flags such as isLimited are held as strings, so callers must parse them. Only
 * status and count may be null.
 */
data class UserGoalModel(
    @SerializedName("goal_id") var goalId: String,
    @SerializedName("voucher_id") var voucherId: String,
    @SerializedName("title") var title: String,
    @SerializedName("description") var description: String,
    @SerializedName("term_condition") var termCondition: String,
    @SerializedName("original_point") var originalPoint: String,
    @SerializedName("name") var name: String,
    @SerializedName("email")  var email: String,
    @SerializedName("point") var point: String,
    @SerializedName("business_name")  var businessName: String,
    @SerializedName("status") var status: String?,
    @SerializedName("is_limited") var isLimited: String,
    @SerializedName("image") var image: String,
    @SerializedName("count") var count: String? = null,
    @SerializedName("voucher_type") var voucherType: String,
    @SerializedName("participant") var participant: String,
    @SerializedName("image_url") var imageUrl: String)
