package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

/**
 * Every field must be given at construction; none is nullable or defaulted.
 */
data class ResetPasswordRequest(
    @SerializedName("key")
    var key: String,
    @SerializedName("new_password")
    var new_password: String,
    @SerializedName("device_id")
    var `device_id`: String,
    @SerializedName("device_type")
    var `device_type`: String

)
