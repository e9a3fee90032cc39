/*
 * Holds every signup form field as a non-null string, including the device id, type and name, the
 * Firebase id and the referral code.
 */
package com.obroren.daali.jsonPojo.auth

import qe.b_2

/**
 * Some property names differ from their keys: username is tagged name, and deviceId is tagged
 * device_id.
 */
data class SignupRequest(
    @b_2("name")
    var  username: String,
    @b_2("password")
    var  password: String,
    @b_2("phone_number")
    var  phone_number: String,
    @b_2("email")
    var  email: String,
    @b_2("address")
    var  address: String,
    @b_2("city")
    var  city: String,
    @b_2("device_id")
    var  deviceId: String,
    @b_2("device_type")
    var  deviceType: String,
    @b_2("device_name")
    var  deviceName: String,
    @b_2("firebase_id")
    var  firebaseId: String,
    @b_2("refer_code")
    var  referCode: String
)
