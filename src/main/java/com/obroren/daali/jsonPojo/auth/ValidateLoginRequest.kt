/*
 * Carries a login-validation request: key, user id, device id, type and name, and firebase id,
 * each property annotated with its snake_case JSON key.
 */
package com.obroren.daali.jsonPojo.auth

import qe.JsonFieldName

data class ValidateLoginRequest(@JsonFieldName("key") var key: String,
                                @JsonFieldName("user_id") var userId: String,
                                @JsonFieldName("device_id") var deviceId: String,
                                @JsonFieldName("device_type") var deviceType: String,
                                @JsonFieldName("device_name") var deviceName: String,
                                @JsonFieldName("firebase_id") var firebaseId: String)
