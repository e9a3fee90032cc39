/*
 * Pairs two nullable b0_2<BaseResponse> values into a single data object with read-only
 * properties.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

data class ProfileRewardZip(val profileResponse: b0_2<BaseResponse>?,
                            val rewardResponse: b0_2<BaseResponse>?)
