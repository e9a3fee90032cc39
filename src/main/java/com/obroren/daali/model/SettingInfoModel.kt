/*
 * Holds account contact details plus verification, login and password flags, each property bound
 * to a JSON key by JsonFieldName.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * None of the seven properties has a default, so all must be supplied when constructing it.
 */
data class SettingInfoModel(
    @JsonFieldName("email")
    var email: String,
    @JsonFieldName("phone_number")
    var phoneNumber: String,

    @JsonFieldName("is_email_verify")
    var isEmailVerify: Boolean,
    @JsonFieldName("is_phone_verified")
    var isPhoneVerified: Boolean,

    @JsonFieldName("is_social_login")
    var isSocialLogin: Boolean,
    @JsonFieldName("is_password_set")
    var isPasswordSet: Boolean,
    @JsonFieldName("is_two_step_verify")
    var isTwoStepVerify: Boolean,

)
