package com.obroren.daali.jsonPojo.account

import com.obroren.daali.model.AccountModel
import com.google.gson.annotations.SerializedName

/**
 * The list is non-null, so an empty "records" array gives an empty list rather than null.
 */
data class AccountListData(
    @SerializedName("records")
    val records: List<AccountModel>
)
