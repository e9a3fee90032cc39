/*
 * Holds five required strings for a payment setup, each mapped to a JSON key.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * Property names mix snake_case and camelCase; paymentKey maps to payment_key through its
 * annotation.
 */
data class ClientSecretModel(
    @JsonFieldName("client_secret")
    val client_secret: String,
    @JsonFieldName("ephemeralKey")
    val ephemeralKey: String,
    @JsonFieldName("customer")
    val customer: String,
    @JsonFieldName("request_id")
    val request_id: String,
    @JsonFieldName("payment_key")
    val paymentKey: String
)
