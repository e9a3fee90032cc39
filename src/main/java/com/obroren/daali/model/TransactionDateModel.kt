package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Carries only the transaction_date key, and it is non-null.
 */
data class TransactionDateModel(
    @SerializedName("transaction_date")
    val transactionDate: String
)
