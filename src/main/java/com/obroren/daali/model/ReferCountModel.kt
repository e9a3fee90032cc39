/*
 * Holds pending and complete counts, both kept as strings.
 */
package com.obroren.daali.model

import qe.b_2

data class ReferCountModel(
    @b_2("pending")  val pending:String,
    @b_2("complete") val complete:String

)
