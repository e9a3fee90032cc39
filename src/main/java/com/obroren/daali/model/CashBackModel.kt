package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only cashbackText has a default ("for £1"); both cashback bounds have none.
 */
data class CashBackModel(
    @SerializedName("max_cashback")
    var maxCashBack: Float,
    @SerializedName("min_cashback")
    var minCashBack: Float,
    @SerializedName("cashback_text")
    var cashbackText: String = "for \u00a31"
)
