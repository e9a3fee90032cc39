/*
 * Pairs two nullable b0_2 results, the account list and business name, into one value.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

data class AccountAndPartnerZipResponse(val accountListResponse: b0_2<BaseResponse>?,
                                        val businessNameData: b0_2<BaseResponse>?)
