/*
 * Volt token response; both tokens are nullable, so callers must handle either being absent.
 */
package com.obroren.daali.jsonPojo.volt

import serialization.JsonFieldName

data class VoltAuthResponse(
    @JsonFieldName("token_type") val tokenType : String,
    @JsonFieldName("expires_in") val expiresIn : Int,
    @JsonFieldName("access_token") val accessToken : String?,
    @JsonFieldName("refresh_token") val refreshToken : String?
)
