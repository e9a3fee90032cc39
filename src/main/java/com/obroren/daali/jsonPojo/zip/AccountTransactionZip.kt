package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response

/**
 * Both fields are nullable but have no default, so pass each explicitly.
 */
data class AccountTransactionZip(
        val accountResponse: Response<BaseResponse>?,
        val transactionData: Response<BaseResponse>?)
