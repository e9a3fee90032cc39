package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * Carries only the key value; Kotlin callers cannot pass null here.
 */
data class VerifyEmailRequest(
    @SerializedName(value = "key")
    var key: String
)
