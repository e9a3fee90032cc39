package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * Carries only the password; the field is a non-null String.
 */
data class VerifyUserLoginRequest(
    @SerializedName(value = "password")
    var password: String

)
