/*
 * Holds one nullable voucher identifier, stored under the request_id key.
 */
package com.obroren.daali.jsonPojo.offer

import qe.b_2

class RedeemVoucherRequest(
    @b_2("request_id")
    val voucherId: String?,
)
