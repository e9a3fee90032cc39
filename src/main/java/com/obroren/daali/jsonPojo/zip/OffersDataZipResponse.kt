/*
 * Holds five nullable b0_2<BaseResponse> values together in one object with read-only properties.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

/**
 * As a data class, component1 to component5 follow this parameter order, so destructuring
 * declarations must list the names in the same order.
 */
data class OffersDataZipResponse(val goalListResponse: b0_2<BaseResponse>?,
                                 val popularListResponse: b0_2<BaseResponse>?,
                                 val experienceListDataResponse: b0_2<BaseResponse>?,
                                 val dealsDataResponse: b0_2<BaseResponse>?,
                                 val rewardDataResponse: b0_2<BaseResponse>?)
