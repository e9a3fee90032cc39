/*
 * Holds extra account details that Gson reads from snake_case JSON keys.
 */
package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing keys stay null; the available amount is text while the
 * credit limit is a Double.
 */
data class AccountExtra(
    @SerializedName("last_posted_transaction_id")
    val lastPostedTransactionId: String? = null,
    @SerializedName("client_name")
    val clientName: String? = null,
    @SerializedName("available_amount")
    val availableAmount: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("sort_code")
    val sortCode: String? = null,

    @SerializedName("card_type")
    val cardType: String? = null,

    @SerializedName("credit_limit")
    val creditLimit: Double? = null

)
