package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and toString cover all three fields, both passwords included.
 */
data class ChangePasswordRequest(
    @SerializedName("old_password")
    var oldPassword:String,
    @SerializedName("new_password")
    var newPassword: String,
    @SerializedName("device_type")
    var deviceType:String
)
