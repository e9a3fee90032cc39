/*
 * Wraps a JSON "records" array as a list of AccountModel objects.
 */
package com.obroren.daali.jsonPojo.account

import com.obroren.daali.model.AccountModel
import json.JsonFieldName

data class AccountListData(
    @JsonFieldName("records")
    val records: List<AccountModel>
)
