package com.obroren.daali.jsonPojo.survey

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two requests for the same activityId compare equal.
 */
data class BalloonPointRequest(
    @SerializedName("activity_id") val activityId: String
)
