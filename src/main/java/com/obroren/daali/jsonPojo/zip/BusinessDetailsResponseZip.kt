package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * detailsResponse and couponResponse must be passed; the other three default to null.
 */
data class BusinessDetailsResponseZip(
        val detailsResponse: Response<BaseResponse>?,
        val couponResponse: Response<BaseResponse>?,
        val branchResponse: Response<BaseResponse>?=null,
        val offersResponse: Response<BaseResponse>?=null,
        val giftCardResponse: Response<BaseResponse>?=null)
