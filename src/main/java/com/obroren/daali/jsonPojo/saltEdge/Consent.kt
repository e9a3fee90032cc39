package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * Unlike Attempt, scopes here is annotated as plain "scopes".
 */
data class Consent(
    @SerializedName(value = "scopes")
    val scopes: List<String>,
    @SerializedName(value = "from_date")
    val from_date: String,
)
