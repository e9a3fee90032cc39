/*
 * Groups four nullable b0_2<BaseResponse> values into one object with read-only properties, so
 * they can be passed around together.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

/**
 * As a data class, destructuring yields these four properties in declaration order.
 */
data class HomeDataZipResponse(val businessListResponse: b0_2<BaseResponse>?,
                               val clickToEarnListResponse: b0_2<BaseResponse>?,
                               val giftCardListResponse: b0_2<BaseResponse>?,
                               val campaignListResponse: b0_2<BaseResponse>?)
