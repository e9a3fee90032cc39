package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * Targets an existing connection_id instead of a provider_code, and carries no daily_refresh flag.
 */
data class LeadSessionReconnect(
    @field:SerializedName("connection_id")
    val connection_id: String,

    @field:SerializedName("customer_id")
    val customer_id: String,

    @field:SerializedName("consent")
    val consent: Consent,

    @field:SerializedName("attempt")
    val attempt: Attempt,

    @field:SerializedName("skip_provider_select")
    val skip_provider_select: Boolean,

    @field:SerializedName("disable_provider_search")
    val disable_provider_search: Boolean,

)
