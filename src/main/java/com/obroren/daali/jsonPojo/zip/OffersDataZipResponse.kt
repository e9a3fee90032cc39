package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * Five nullable results; shares three field names with VoucherTransZipResponse, yet neither type
 * can stand in for the other.
 */
data class OffersDataZipResponse(val goalListResponse: Response<BaseResponse>?,
                                 val popularListResponse: Response<BaseResponse>?,
                                 val experienceListDataResponse: Response<BaseResponse>?,
                                 val dealsDataResponse: Response<BaseResponse>?,
                                 val rewardDataResponse: Response<BaseResponse>?)
