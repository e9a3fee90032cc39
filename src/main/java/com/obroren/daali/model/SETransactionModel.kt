package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only businessName and businessCategory may be null. spendAmount is text and must be parsed
 * before any arithmetic.
 */
data class SETransactionModel(
    @field:SerializedName("transaction_id")
    val transactionId: String,
    @field:SerializedName("spend_amount")
    val spendAmount: String,
    @field:SerializedName("name")
    val businessName: String?,
    @field:SerializedName("logo")
    val businessLogo: String,
    @field:SerializedName("category")
    val businessCategory: String?,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("transaction_date")
    val transactionDate: String,
    @field:SerializedName("status")
    val status: String,
)
