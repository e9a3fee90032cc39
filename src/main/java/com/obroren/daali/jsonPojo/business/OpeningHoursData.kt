package com.obroren.daali.jsonPojo.business

import com.google.gson.annotations.SerializedName

/**
 * Each weekday has its own non-null list of strings, keyed by the lowercase day name. Any list may
 * be empty.
 */
data class OpeningHoursData(
    @SerializedName("sunday") val sunday: List<String>,
    @SerializedName("monday") val monday: List<String>,
    @SerializedName("tuesday") val tuesday: List<String>,
    @SerializedName("wednesday") val wednesday: List<String>,
    @SerializedName("thursday") val thursday: List<String>,
    @SerializedName("friday") val friday: List<String>,
    @SerializedName("saturday") val saturday: List<String>
)
