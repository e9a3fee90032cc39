/*
 * Pairs a cashback string with a mutable list of day strings.
 */
package com.obroren.daali.model

import qe.b_2

data class LoyaltyCashBackModel(@b_2("cashback")
    var cashback: String,
                                @b_2("day_of_week")
    var dayOfWeeks: MutableList<String>)
