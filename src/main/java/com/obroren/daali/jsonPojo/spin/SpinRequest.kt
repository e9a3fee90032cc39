/*
 * Pairs a point value, kept as a string, with a daily-spin flag.
 */
package com.obroren.daali.jsonPojo.spin

import qe.b_2

data class SpinRequest(
    @b_2("point") val point: String,
    @b_2("daily_spin") val dailySpin: Boolean,
)
