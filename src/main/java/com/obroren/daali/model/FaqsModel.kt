package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only question is required. answer and orders default to empty strings.
 */
data class FaqsModel(
    @SerializedName("question") var question: String,
    @SerializedName("answer") var answer: String = "",
    @SerializedName("orders") var orders: String = ""
)
