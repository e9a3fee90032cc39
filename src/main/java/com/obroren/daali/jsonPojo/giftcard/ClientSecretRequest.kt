package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Sender name, email and message default to empty strings, and isGift defaults to 0, when omitted.
 */
data class ClientSecretRequest(
    @SerializedName("qty")          var qty: Int,
    @SerializedName("amount")       var amount: Float,
    @SerializedName("is_gift")      var isGift: Int = 0,
    @SerializedName("name")         var senderName: String = "",
    @SerializedName("email")        var senderEmail: String = "",
    @SerializedName("message")      var message: String = ""
)
