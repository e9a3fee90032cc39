package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * All six fields are required non-null Strings; phoneNum is keyed as phone, not phone_num.
 */
data class BecomeAmbassadorRequest(
    @SerializedName("name")
    var name: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("phone")
    var phoneNum: String,
    @SerializedName("website")
    var website: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("description")
    var description: String
)
