/*
 * Holds one gift voucher record, where each property carries a JsonFieldName annotation giving its
 * snake_case key, and every value except isGoal is kept as a String.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * Only count and isGoal have defaults (null and false), so every other parameter must be passed,
 * including expire_date even when it is null. Because all properties are var and feed the
 * generated equals and hashCode, changing one after storing the object in a hash-based collection
 * changes its hash.
 */
data class GiftVoucherModel(
    @JsonFieldName("voucher_id")
    var voucherId: String,
    @JsonFieldName("title")
    var title: String,
    @JsonFieldName("description")
    var description: String?,
    @JsonFieldName("term_condition")
    var termCondition: String?,
    @JsonFieldName("how_to_redeem")
    var how_to_redeem:String?,
    @JsonFieldName("point")
    var point: String,
    @JsonFieldName("original_point")
    var originalPoint: String,
    @JsonFieldName("business_name")
    var businessName: String,
    @JsonFieldName("image")
    var image: String,
    @JsonFieldName("voucher_type")
    var voucherType: String,
    @JsonFieldName("is_limited")
    var isLimited: String,
    @JsonFieldName("gift_time_period")
    var giftTimePeriod: String,
    @JsonFieldName("image_url")
    var imageUrl: String,
    @JsonFieldName("count")
    var count: String? = null,
    @JsonFieldName("is_goal")
    var isGoal: Boolean = false,
    @JsonFieldName("expire_date")
    var expire_date: String?

)
