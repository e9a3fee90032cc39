package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null; the annotations, not the property names, set the JSON keys.
 */
data class LoginRequest(
    @SerializedName("username")
    var username:String,
    @SerializedName("password")
    var password:String,
    @SerializedName("device_id")
    var deviceId:String,
    @SerializedName("device_type")
    var deviceType:String,
    @SerializedName("device_name")
    var deviceName:String,
    @SerializedName("firebase_id")
    var firebaseId:String
)
