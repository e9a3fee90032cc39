package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "ephemeralKey" is camelCase, unlike the other snake_case keys, so keep it exact.
 */
data class ClientSecretModel(
    @SerializedName("client_secret")
    val client_secret: String,
    @SerializedName("ephemeralKey")
    val ephemeralKey: String,
    @SerializedName("customer")
    val customer: String,
    @SerializedName("request_id")
    val request_id: String,
    @SerializedName("payment_key")
    val paymentKey: String
)
