/*
 * Volt token request that pairs client credentials with a username and password.
 */
package com.obroren.daali.jsonPojo.volt

import serialization.JsonFieldName

data class VoltAuthRequest(
    @JsonFieldName("client_id") val clientId : String ,
    @JsonFieldName("grant_type") val grantType : String = "password" ,
    @JsonFieldName("client_secret") val clientSecret : String,
    @JsonFieldName("username") val username : String,
    @JsonFieldName("password") val password : String
)
