package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * Either of the two nullable results may be null while the other is set.
 */
data class ProfileRewardZip(val profileResponse: Response<BaseResponse>?,
                            val rewardResponse: Response<BaseResponse>?)
