/*
 * Carries maximum and minimum cashback as floats, plus display text with a default value.
 */
package com.obroren.daali.model

import json.JsonFieldName

data class CashBackModel(
    @JsonFieldName("max_cashback")
    var maxCashBack: Float,
    @JsonFieldName("min_cashback")
    var minCashBack: Float,
    @JsonFieldName("cashback_text")
    var cashbackText: String = "for \u00a31"
)
