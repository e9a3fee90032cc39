package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * Same shape as OffersDataZipResponse, with gift and purchased lists; each of the five fields may
 * be null.
 */
data class VoucherTransZipResponse(val giftListResponse: Response<BaseResponse>?,
                                   val popularListResponse: Response<BaseResponse>?,
                                   val experienceListDataResponse: Response<BaseResponse>?,
                                   val dealsDataResponse: Response<BaseResponse>?,
                                   val purchasedDataResponse: Response<BaseResponse>?)
