/*
 * Immutable value type holding a connection and customer identifier with consent, attempt and two
 * provider-selection flags.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.b_2

/**
 * Each property's annotation repeats that property's own snake_case name as its string key.
 */
data class LeadSessionReconnect(
    @field:b_2("connection_id")
    val connection_id: String,

    @field:b_2("customer_id")
    val customer_id: String,

    @field:b_2("consent")
    val consent: Consent,

    @field:b_2("attempt")
    val attempt: Attempt,

    @field:b_2("skip_provider_select")
    val skip_provider_select: Boolean,

    @field:b_2("disable_provider_search")
    val disable_provider_search: Boolean,

)
