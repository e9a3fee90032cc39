/*
 * Request body with phone number, email and device id; the phone_num property keeps its snake_case
 * JSON key name.
 */
package com.obroren.daali.jsonPojo.auth

import json.JsonFieldName

data class ForgotPasswordRequest(
    @JsonFieldName("phone_num")
    var phone_num:String,
    @JsonFieldName("email")
    var email:String,
    @JsonFieldName("device_id")
    var deviceId:String
)
