package com.obroren.daali.model

import com.obroren.daali.jsonPojo.volt.VoltAuthRequest
import com.google.gson.annotations.SerializedName

/**
 * All fields are read-only and required, with no defaults; payment_amount is a Double.
 */
data class VoltPaymentIntentModel(

    @SerializedName("payment_amount")
    val payment_amount: Double,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("request_id")
    val request_id: String,
    @SerializedName("unique_reference")
    val unique_reference: String,
    @SerializedName("authentication")
    val authentication: VoltAuthRequest
)
