package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

data class ValidatePhoneNumRequest(@SerializedName("key") var key: String,
                                @SerializedName("phone_num") var phone_num: String,
                                @SerializedName("device_id") var device_id: String,
                                @SerializedName("device_type") var device_type: String)
