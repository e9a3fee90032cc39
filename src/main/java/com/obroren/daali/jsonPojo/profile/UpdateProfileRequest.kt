package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * Property phoneNum is annotated with key "phone"; all five fields are non-null.
 */
data class UpdateProfileRequest(
    @SerializedName(value = "user_id")
    var userId: String,
    @SerializedName(value = "name")
    var name: String,
    @SerializedName(value = "phone")
    var phoneNum: String,
    @SerializedName(value = "city")
    var city: String,
    @SerializedName(value = "address")
    var address: String
)
