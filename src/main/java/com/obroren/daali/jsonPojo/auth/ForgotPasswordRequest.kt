package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

/**
 * The phone_num property keeps the JSON key's spelling; all three fields are required.
 */
data class ForgotPasswordRequest(
    @SerializedName("phone_num")
    var phone_num:String,
    @SerializedName("email")
    var email:String,
    @SerializedName("device_id")
    var deviceId:String
)
