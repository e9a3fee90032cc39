package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null Strings; expiresAt is held as text, unparsed.
 */
data class LeadSession(
    @SerializedName(value = "expires_at")
    val expiresAt: String,
    @SerializedName(value = "redirect_url")
    val redirectUrl: String
)
