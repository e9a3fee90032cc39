package com.obroren.daali.jsonPojo.survey

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * As a data class, two requests for the same activityId compare equal.
 */
data class BalloonPointRequest(
    @JsonFieldName("activity_id") val activityId: String
)
