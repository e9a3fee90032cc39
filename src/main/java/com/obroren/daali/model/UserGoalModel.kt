/*
 * Holds one goal entry with its voucher, owner and business details; VoucherDataModel carries a
 * list of these as goalList.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Only status and count accept null, and only count has a default, so every other field must be
 * supplied on construction; points, counts and flags are all kept as strings.
 */
data class UserGoalModel(
    @b_2("goal_id") var goalId: String,
    @b_2("voucher_id") var voucherId: String,
    @b_2("title") var title: String,
    @b_2("description") var description: String,
    @b_2("term_condition") var termCondition: String,
    @b_2("original_point") var originalPoint: String,
    @b_2("name") var name: String,
    @b_2("email")  var email: String,
    @b_2("point") var point: String,
    @b_2("business_name")  var businessName: String,
    @b_2("status") var status: String?,
    @b_2("is_limited") var isLimited: String,
    @b_2("image") var image: String,
    @b_2("count") var count: String? = null,
    @b_2("voucher_type") var voucherType: String,
    @b_2("participant") var participant: String,
    @b_2("image_url") var imageUrl: String)
