package com.obroren.daali.jsonPojo.business

import com.google.gson.annotations.SerializedName

/**
 * The annotation sets the JSON key to coupon_id, whatever the property is named.
 */
data class CouponVisitRequest (@SerializedName("coupon_id") var branch_id:String)
