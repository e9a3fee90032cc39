/*
 * Login request body pairing the credentials with device id, type, name and a Firebase id; all six
 * fields are mutable non-null strings tagged with their JSON keys.
 */
package com.obroren.daali.jsonPojo.auth

import json.JsonFieldName

data class LoginRequest(
    @JsonFieldName("username")
    var username:String,
    @JsonFieldName("password")
    var password:String,
    @JsonFieldName("device_id")
    var deviceId:String,
    @JsonFieldName("device_type")
    var deviceType:String,
    @JsonFieldName("device_name")
    var deviceName:String,
    @JsonFieldName("firebase_id")
    var firebaseId:String
)
