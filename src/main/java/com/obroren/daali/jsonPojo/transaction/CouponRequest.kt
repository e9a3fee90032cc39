package com.obroren.daali.jsonPojo.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * code is nullable, so this request can be built without a coupon code.
 */
class CouponRequest(
    @JsonFieldName("code") val code: String?
)
