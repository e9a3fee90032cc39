package com.obroren.daali.jsonPojo.inquiry

import com.obroren.daali.model.SurveyModel
import com.google.gson.annotations.SerializedName

/**
 * records holds a single SurveyModel, not a list, and is non-null.
 */
data class FeedbackResponse(
    @SerializedName("records")
    val records: SurveyModel
)
