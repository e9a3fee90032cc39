package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName

/**
 * Read-only values; token_expire_at and created_date stay plain Strings, so comparing times needs
 * parsing first.
 */
data class UserAuth(
    @SerializedName("user_id")
    val user_id: String,
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("refresh_token")
    val refresh_token: String,
    @SerializedName("device_type")
    val device_type: String,
    @SerializedName("device_id")
    val device_id: String,
    @SerializedName("firebase_id")
    val firebase_id: String,
    @SerializedName("login_status")
    val login_status: String,
    @SerializedName("token_expire_at")
    val token_expire_at: String,
    @SerializedName("created_date")
    val created_date: String

)
