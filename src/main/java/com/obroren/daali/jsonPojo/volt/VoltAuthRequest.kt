package com.obroren.daali.jsonPojo.volt

import com.google.gson.annotations.SerializedName

/**
 * grantType defaults to "password". To omit it, pass the later arguments by name.
 */
data class VoltAuthRequest(
    @SerializedName("client_id") val clientId : String ,
    @SerializedName("grant_type") val grantType : String = "password" ,
    @SerializedName("client_secret") val clientSecret : String,
    @SerializedName("username") val username : String,
    @SerializedName("password") val password : String
)
