/*
 * Carries referral progress details. Every field has a default, so it can be built with no
 * arguments. Only receiveStatus and receivePoint may be null, and receivePoint defaults to the
 * string "0".
 */
package com.obroren.daali.model

import qe.b_2

data class ReferInfoModel(
        @b_2("signup_days")
        val signupDays: Int = 0,
        @b_2("have_bank_link")
        val haveBankLink: Boolean = false,
        @b_2("delete_request")
        val deleteRequest: Boolean = false,
        @b_2("status")
        val status: Boolean = false,
        @b_2("receive_status")
        val receiveStatus: Boolean? = false,
        @b_2("receive_point")
        val receivePoint: String? = "0"
)
