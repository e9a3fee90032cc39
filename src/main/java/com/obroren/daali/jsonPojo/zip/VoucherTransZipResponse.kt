/*
 * Holds five nullable b0_2<BaseResponse> values together as one object with read-only properties.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

/**
 * The generated equals and hashCode use all five properties, so two instances are equal only when
 * every field matches.
 */
data class VoucherTransZipResponse(val giftListResponse: b0_2<BaseResponse>?,
                                   val popularListResponse: b0_2<BaseResponse>?,
                                   val experienceListDataResponse: b0_2<BaseResponse>?,
                                   val dealsDataResponse: b0_2<BaseResponse>?,
                                   val purchasedDataResponse: b0_2<BaseResponse>?)
