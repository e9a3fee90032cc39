package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Maps one JSON day entry. open_time is a list of strings, not a single value.
 */
data class OpeningHoursModel(
    @SerializedName("day")
    var day: String,
    @SerializedName("open_time")
    var openTime: List<String>,
) {
}
