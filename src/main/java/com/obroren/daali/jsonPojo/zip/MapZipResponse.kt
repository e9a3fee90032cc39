package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * Two nullable results; equals, hashCode and copy cover both fields.
 */
data class MapZipResponse(val businessListResponse: Response<BaseResponse>?,
                          val businessNameData: Response<BaseResponse>?)
