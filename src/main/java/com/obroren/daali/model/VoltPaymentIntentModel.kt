/*
 * Bundles a payment amount, reference strings and a request id with a VoltAuthRequest; all
 * properties are read-only and named in snake_case like their keys.
 */
package com.obroren.daali.model

import com.obroren.daali.jsonPojo.volt.VoltAuthRequest
import qe.b_2

data class VoltPaymentIntentModel(

    @b_2("payment_amount")
    val payment_amount: Double,
    @b_2("reference")
    val reference: String,
    @b_2("request_id")
    val request_id: String,
    @b_2("unique_reference")
    val unique_reference: String,
    @b_2("authentication")
    val authentication: VoltAuthRequest
)
