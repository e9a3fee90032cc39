package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * isUsed and status are var, so they can change after construction. codeNumber, pin, qrImage and
 * vendorUrl default to empty text, but balanceUrl defaults to null.
 */
data class PurchasedGiftCardModel(
    @SerializedName("gift_transaction_id") val transactionId: String,
    @SerializedName("gift_card_id") val giftCardId: String,
    @SerializedName("title") val title: String = "",
    @SerializedName("amount") val amount:String ="",
    @SerializedName("code_number") val codeNumber: String? = "",
    @SerializedName("pin") val pin: String? = "",
    @SerializedName("qr_image") val qrImage: String? = "",
    @SerializedName("vendor_url") val vendorUrl: String? = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("how_to_redeem") val howToRedeem: String = "",
    @SerializedName("term_condition") val termCondition: String = "",
    @SerializedName("balance_url") val balanceUrl: String? = null,
    @SerializedName("image") val image: String = "",
    @SerializedName("expire_date") val expireDate: String?,
    @SerializedName("is_used") var isUsed: Boolean,
    @SerializedName("status")var status: Boolean,
    @SerializedName("created_date") val createdDate: String,

    )
