package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * paymentOption has no default, so it must always be passed, even as null. It and status can
 * change later.
 */
data class PurchasedHistoryModel(
    @SerializedName("gift_transaction_id") val transactionId: String,
    @SerializedName("gift_card_id") val giftCardId: String,
    @SerializedName("title") val title: String = "",
    @SerializedName("amount") val amount:String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("payment_option") var paymentOption:String?,
    @SerializedName("status")var status: Boolean,
    @SerializedName("created_date") val createdDate: String

    )
