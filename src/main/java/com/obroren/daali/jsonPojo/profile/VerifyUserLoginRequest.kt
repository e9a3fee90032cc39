package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries only the password; the field is a non-null String.
 */
data class VerifyUserLoginRequest(
    @JsonFieldName(value = "password")
    var password: String

)
