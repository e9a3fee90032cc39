package com.obroren.daali.jsonPojo.offer

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so either may be null when a goal is added.
 */
class AddGoalRequest(
    @SerializedName("voucher_id")
    val voucherId: String?,
    @SerializedName("voucher_type")
    val voucherType: Int?
)
