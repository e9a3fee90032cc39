package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * Four results, each nullable on its own, so check every field before use.
 */
data class HomeDataZipResponse(val businessListResponse: Response<BaseResponse>?,
                               val clickToEarnListResponse: Response<BaseResponse>?,
                               val giftCardListResponse: Response<BaseResponse>?,
                               val campaignListResponse: Response<BaseResponse>?)
