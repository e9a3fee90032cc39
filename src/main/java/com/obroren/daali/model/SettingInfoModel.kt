package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so all seven fields must be supplied. The key is_email_verify breaks
 * the "verified" pattern.
 */
data class SettingInfoModel(
    @SerializedName("email")
    var email: String,
    @SerializedName("phone_number")
    var phoneNumber: String,

    @SerializedName("is_email_verify")
    var isEmailVerify: Boolean,
    @SerializedName("is_phone_verified")
    var isPhoneVerified: Boolean,

    @SerializedName("is_social_login")
    var isSocialLogin: Boolean,
    @SerializedName("is_password_set")
    var isPasswordSet: Boolean,
    @SerializedName("is_two_step_verify")
    var isTwoStepVerify: Boolean,

)
