/*
 * Request body carrying the old password, the new password and the device type, each as a mutable
 * non-null string.
 */
package com.obroren.daali.jsonPojo.auth

import json.JsonFieldName

data class ChangePasswordRequest(
    @JsonFieldName("old_password")
    var oldPassword:String,
    @JsonFieldName("new_password")
    var newPassword: String,
    @JsonFieldName("device_type")
    var deviceType:String
)
