package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field must be given at construction; none is nullable or defaulted.
 */
data class ResetPasswordRequest(
    @b_2("key")
    var key: String,
    @b_2("new_password")
    var new_password: String,
    @b_2("device_id")
    var `device_id`: String,
    @b_2("device_type")
    var `device_type`: String

)
