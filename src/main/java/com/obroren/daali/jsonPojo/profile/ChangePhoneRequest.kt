/*
 * Carries the new phone number together with the account password.
 */
package com.obroren.daali.jsonPojo.profile

import qe.b_2

data class ChangePhoneRequest(
    @b_2("phone_num")
    var phoneNum: String,
    @b_2("password")
    var password: String
)
