package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null without a default, so callers must supply all seven, daily_refresh
 * included.
 */
data class LeadSessionRequest(
    @field:SerializedName("provider_code")
    val provider_code: String,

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

    @field:SerializedName("daily_refresh")
    val daily_refresh: Boolean
)
