/*
 * Carries a phone number plus the device id and type, each under a snake_case key.
 */
package com.obroren.daali.jsonPojo.auth

import qe.b_2

data class PhoneNumRequest(
    @b_2("phone_num")
    var phoneNum: String,
    @b_2("device_id")
    var `device_id`: String,
    @b_2("device_type")
    var `device_type`: String

)
