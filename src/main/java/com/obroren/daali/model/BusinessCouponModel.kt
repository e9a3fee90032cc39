package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only visitUrl may be null, and it defaults to null when omitted.
 */
data class  BusinessCouponModel(
    @SerializedName("b_coupon_id")
    val couponId: String,
    @SerializedName("business_id")
    val businessId: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("visit")
    val visit: String,
    @SerializedName("visit_url")
    val visitUrl: String?=null,
    @SerializedName("code")
    val code: String,
    @SerializedName("c_type")
    val type: String
)
