/*
 * Wraps LuckySpinDetails in a records field, which is not nullable.
 */
package com.obroren.daali.jsonPojo.spin

import qe.b_2

data class SpinResponse(
    @b_2("records") val records: LuckySpinDetails,
)
