/*
 * Pairs two nullable b0_2<BaseResponse> values in one object with read-only properties.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

data class MapZipResponse(val businessListResponse: b0_2<BaseResponse>?,
                          val businessNameData: b0_2<BaseResponse>?)
