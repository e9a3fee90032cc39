/*
 * Groups a refer code with its required count, an optional point setup and referInfo. referInfo is
 * the only var here and starts null.
 */
package com.obroren.daali.model

import qe.b_2

data class ReferModel(
        @b_2("refer_point")
        val referPoint: ReferPointModel?,
        @b_2("refer_code")
        val referCode: String,
        @b_2("count")
        val count: ReferCountModel,
        @b_2("refer_info")
        var referInfo: ReferInfoModel? = null
)
