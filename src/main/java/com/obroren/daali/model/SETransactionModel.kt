/*
 * Holds one transaction as read-only fields tagged with b_2 keys; businessName, businessLogo and
 * businessCategory take the keys "name", "logo" and "category", and only the first and third are
 * nullable.
 */
package com.obroren.daali.model

import qe.b_2

data class SETransactionModel(
    @field:b_2("transaction_id")
    val transactionId: String,
    @field:b_2("spend_amount")
    val spendAmount: String,
    @field:b_2("name")
    val businessName: String?,
    @field:b_2("logo")
    val businessLogo: String,
    @field:b_2("category")
    val businessCategory: String?,
    @field:b_2("description")
    val description: String,
    @field:b_2("transaction_date")
    val transactionDate: String,
    @field:b_2("status")
    val status: String,
)
