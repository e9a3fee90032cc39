/*
 * Wraps one transaction date string under the key transaction_date.
 */
package com.obroren.daali.model

import qe.b_2

data class TransactionDateModel(
    @b_2("transaction_date")
    val transactionDate: String
)
