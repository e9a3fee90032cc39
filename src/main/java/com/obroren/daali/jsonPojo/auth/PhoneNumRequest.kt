package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null, mutable Strings with no defaults.
 */
data class PhoneNumRequest(
    @SerializedName("phone_num")
    var phoneNum: String,
    @SerializedName("device_id")
    var `device_id`: String,
    @SerializedName("device_type")
    var `device_type`: String

)
