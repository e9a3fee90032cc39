/*
 * Carries the two-step verification enable flag as an integer.
 */
package com.obroren.daali.jsonPojo.profile

import qe.b_2

data class TwoStepVerificationRequest(
    @b_2("enable")
    var isEnable: Int,
)
