/*
 * Carries one value, serialized under the coupon_id JSON key by its annotation.
 */
package com.obroren.daali.jsonPojo.business

import serialization.JsonFieldName

data class CouponVisitRequest (@JsonFieldName("coupon_id") var branch_id:String)
