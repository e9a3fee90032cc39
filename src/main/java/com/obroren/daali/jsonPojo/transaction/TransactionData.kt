/*
 * One page of transaction results: the TransactionModel records under records, and the Pagination
 * under pagination.
 */
package com.obroren.daali.jsonPojo.transaction

import com.obroren.daali.model.Pagination
import com.obroren.daali.model.TransactionModel
import serialization.JsonFieldName

data class TransactionData(
  @JsonFieldName("records") val records: List<TransactionModel>,
  @JsonFieldName("pagination") val pagination: Pagination
)
