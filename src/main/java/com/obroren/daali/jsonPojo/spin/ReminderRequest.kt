/*
 * Carries a reminder time, a last-notify value and an integer status, all of them required.
 */
package com.obroren.daali.jsonPojo.spin

import qe.b_2

data class ReminderRequest(
    @b_2("time") val time: String,
    @b_2("last_notify") val lastNotify: String,
    @b_2("status") val status:Int,
)
