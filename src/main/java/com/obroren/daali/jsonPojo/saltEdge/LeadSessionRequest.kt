/*
 * Same shape as LeadSessionReconnect, but it names the target by provider_code instead of
 * connection_id and adds a daily_refresh flag.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.b_2

/**
 * No property has a default or a nullable type, so all seven must be supplied at construction.
 */
data class LeadSessionRequest(
    @field:b_2("provider_code")
    val provider_code: String,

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

    @field:b_2("daily_refresh")
    val daily_refresh: Boolean
)
