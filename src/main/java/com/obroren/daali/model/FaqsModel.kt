/*
 * Holds one FAQ entry; only question is required, while answer and orders default to empty
 * strings.
 */
package com.obroren.daali.model

import qe.b_2

data class FaqsModel(
    @b_2("question") var question: String,
    @b_2("answer") var answer: String = "",
    @b_2("orders") var orders: String = ""
)
