package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Carries only qty, with no default and no range check in this class.
 */
data class VoucherVerifyRewardRequest(
    @SerializedName("qty") var qty: Int
)
