/*
 * Names the voucher to add as a goal by its ID and type, either of which may be null.
 */
package com.obroren.daali.jsonPojo.offer

import qe.b_2

class AddGoalRequest(
    @b_2("voucher_id")
    val voucherId: String?,
    @b_2("voucher_type")
    val voucherType: Int?
)
