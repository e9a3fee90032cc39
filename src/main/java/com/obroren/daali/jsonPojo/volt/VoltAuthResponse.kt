package com.obroren.daali.jsonPojo.volt

import com.google.gson.annotations.SerializedName

/**
 * Both tokens are nullable, so callers must handle a response that lacks them.
 */
data class VoltAuthResponse(
    @SerializedName("token_type") val tokenType : String,
    @SerializedName("expires_in") val expiresIn : Int,
    @SerializedName("access_token") val accessToken : String?,
    @SerializedName("refresh_token") val refreshToken : String?
)
