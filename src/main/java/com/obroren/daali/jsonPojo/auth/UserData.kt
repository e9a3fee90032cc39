package com.obroren.daali.jsonPojo.auth

import com.obroren.daali.model.ProfileModel
import com.google.gson.annotations.SerializedName

/**
 * Both parts are non-null, so auth and records are always present together.
 */
data class UserData(
    @SerializedName("auth")
    val auth: UserAuth,
    @SerializedName("records")
    val records:ProfileModel
)
