package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * A phone change is sent together with the account password.
 */
data class ChangePhoneRequest(
    @SerializedName("phone_num")
    var phoneNum: String,
    @SerializedName("password")
    var password: String
)
