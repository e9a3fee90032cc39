package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Same fields as ClientSecretRequest, but amount is a Double and isGift has no default.
 */
data class VoltPaymentTokenRequest(
    @SerializedName("qty") var qty: Int,
    @SerializedName("amount") var amount: Double,
    @SerializedName("is_gift") var isGift: Int,
    @SerializedName("name")    var senderName: String = "",
    @SerializedName("email")   var senderEmail: String = "",
    @SerializedName("message") var message: String = ""
)
