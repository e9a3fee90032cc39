/*
 * Holds one day's opening times, read from the JSON keys day and open_time.
 */
package com.obroren.daali.model

import json.JsonFieldName

data class OpeningHoursModel(
    @JsonFieldName("day")
    var day: String,
    @JsonFieldName("open_time")
    var openTime: List<String>,
) {
}
