/*
 * Request body for a coupon code; the code is nullable, so it may be absent.
 */
package com.obroren.daali.jsonPojo.transaction

import serialization.JsonFieldName

class CouponRequest(
    @JsonFieldName("code") val code: String?
)
