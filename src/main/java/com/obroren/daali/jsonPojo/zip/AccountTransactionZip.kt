/*
 * Pairs nullable b0_2 results for an account and its transactions.
 */
package com.obroren.daali.jsonPojo.zip

import com.obroren.daali.jsonPojo.base.BaseResponse
import rp.b0_2

data class AccountTransactionZip(
        val accountResponse: b0_2<BaseResponse>?,
        val transactionData: b0_2<BaseResponse>?)
