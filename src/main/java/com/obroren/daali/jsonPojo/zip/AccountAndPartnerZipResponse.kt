package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * Either field may be null, so callers must check each one separately.
 */
data class AccountAndPartnerZipResponse(val accountListResponse: Response<BaseResponse>?,
                                        val businessNameData: Response<BaseResponse>?)
