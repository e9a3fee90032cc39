/*
 * Groups five nullable b0_2 results; details and coupon must be passed, while branch, offers and
 * gift card default to null.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

data class BusinessDetailsResponseZip(
        val detailsResponse: b0_2<BaseResponse>?,
        val couponResponse: b0_2<BaseResponse>?,
        val branchResponse: b0_2<BaseResponse>?=null,
        val offersResponse: b0_2<BaseResponse>?=null,
        val giftCardResponse: b0_2<BaseResponse>?=null)
