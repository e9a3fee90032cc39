/*
 * Wraps a single integer quantity that has no default value.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class VoucherVerifyRewardRequest(
    @b_2("qty") var qty: Int
)
