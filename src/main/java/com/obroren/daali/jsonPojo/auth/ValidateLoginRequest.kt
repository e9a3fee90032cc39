package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

data class ValidateLoginRequest(@SerializedName("key") var key: String,
                                @SerializedName("user_id") var userId: String,
                                @SerializedName("device_id") var deviceId: String,
                                @SerializedName("device_type") var deviceType: String,
                                @SerializedName("device_name") var deviceName: String,
                                @SerializedName("firebase_id") var firebaseId: String)
