package com.obroren.daali.jsonPojo.transaction

import com.obroren.daali.model.Pagination
import com.obroren.daali.model.TransactionModel
import com.google.gson.annotations.SerializedName

/**
 * One page of records with its Pagination. records is non-null but may be empty.
 */
data class TransactionData(
  @SerializedName("records") val records: List<TransactionModel>,
  @SerializedName("pagination") val pagination: Pagination
)
