package com.obroren.daali.jsonPojo.transaction

import com.google.gson.annotations.SerializedName

/**
 * code is nullable, so this request can be built without a coupon code.
 */
class CouponRequest(
    @SerializedName("code") val code: String?
)
