package com.obroren.daali.jsonPojo.volt

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null. The officialName key is camelCase, unlike the snake_case keys
 * elsewhere.
 */
data class VoltBanksResponse(
    @SerializedName("id") val id : String,
    @SerializedName("name") val name : String,
    @SerializedName("officialName") val officialName : String,
    @SerializedName("logo") val logo : String,
    @SerializedName("icon") val icon : String
)
