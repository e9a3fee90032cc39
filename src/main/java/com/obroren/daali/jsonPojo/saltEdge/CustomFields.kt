package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * Nested inside Attempt under "custom_fields"; request_key is non-null.
 */
data class CustomFields(
    @SerializedName(value = "request_key")
    val request_key: String
)
