/*
 * Request body that carries one activity id under the JSON key activity_id.
 */
package com.obroren.daali.jsonPojo.survey

import serialization.JsonFieldName

data class BalloonPointRequest(
    @JsonFieldName("activity_id") val activityId: String
)
