package com.obroren.daali.jsonPojo.survey

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All answers go in one String, so callers must encode them beforehand.
 */
data class SurveyAnswersRequest(
    @JsonFieldName("answers") val answers: String
)
