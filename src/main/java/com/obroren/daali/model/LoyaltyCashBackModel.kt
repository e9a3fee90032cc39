package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * cashback stays a string, and copy() shares the same mutable dayOfWeeks list.
 */
data class LoyaltyCashBackModel(@SerializedName("cashback")
    var cashback: String,
                                @SerializedName("day_of_week")
    var dayOfWeeks: MutableList<String>)
