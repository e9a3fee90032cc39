package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries only the key value; Kotlin callers cannot pass null here.
 */
data class VerifyEmailRequest(
    @JsonFieldName(value = "key")
    var key: String
)
