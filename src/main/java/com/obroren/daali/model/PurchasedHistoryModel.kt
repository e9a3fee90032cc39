/*
 * Holds one gift card purchase with its payment option and status, but without redemption details.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * paymentOption has no default, so it must be passed, though it may be null.
 */
data class PurchasedHistoryModel(
    @b_2("gift_transaction_id") val transactionId: String,
    @b_2("gift_card_id") val giftCardId: String,
    @b_2("title") val title: String = "",
    @b_2("amount") val amount:String = "",
    @b_2("image") val image: String = "",
    @b_2("payment_option") var paymentOption:String?,
    @b_2("status")var status: Boolean,
    @b_2("created_date") val createdDate: String

    )
