package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the annotation strings, e.g. username carries "name"; all eleven
 * fields are required non-null Strings.
 */
data class SignupRequest(
    @SerializedName("name")
    var  username: String,
    @SerializedName("password")
    var  password: String,
    @SerializedName("phone_number")
    var  phone_number: String,
    @SerializedName("email")
    var  email: String,
    @SerializedName("address")
    var  address: String,
    @SerializedName("city")
    var  city: String,
    @SerializedName("device_id")
    var  deviceId: String,
    @SerializedName("device_type")
    var  deviceType: String,
    @SerializedName("device_name")
    var  deviceName: String,
    @SerializedName("firebase_id")
    var  firebaseId: String,
    @SerializedName("refer_code")
    var  referCode: String
)
