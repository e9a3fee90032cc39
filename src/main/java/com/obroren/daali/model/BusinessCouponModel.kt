/*
 * Describes one coupon that belongs to a business, keyed by couponId and businessId.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Only visitUrl may be omitted, since it defaults to null.
 */
data class  BusinessCouponModel(
    @b_2("b_coupon_id")
    val couponId: String,
    @b_2("business_id")
    val businessId: String,
    @b_2("amount")
    val amount: String,
    @b_2("description")
    val description: String,
    @b_2("visit")
    val visit: String,
    @b_2("visit_url")
    val visitUrl: String?=null,
    @b_2("code")
    val code: String,
    @b_2("c_type")
    val type: String
)
