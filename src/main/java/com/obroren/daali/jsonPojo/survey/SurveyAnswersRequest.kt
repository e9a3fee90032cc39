package com.obroren.daali.jsonPojo.survey

import com.google.gson.annotations.SerializedName

/**
 * All answers go in one String, so callers must encode them beforehand.
 */
data class SurveyAnswersRequest(
    @SerializedName("answers") val answers: String
)
