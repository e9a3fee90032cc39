/*
 * Maps a weekly schedule as one list of strings per weekday, keyed by lowercase day names.
 */
package com.obroren.daali.jsonPojo.business

import serialization.JsonFieldName

/**
 * Every day property is non-null, unlike the nullable lists in BusinessAndAccountsData.
 */
data class OpeningHoursData(
    @JsonFieldName("sunday") val sunday: List<String>,
    @JsonFieldName("monday") val monday: List<String>,
    @JsonFieldName("tuesday") val tuesday: List<String>,
    @JsonFieldName("wednesday") val wednesday: List<String>,
    @JsonFieldName("thursday") val thursday: List<String>,
    @JsonFieldName("friday") val friday: List<String>,
    @JsonFieldName("saturday") val saturday: List<String>
)
