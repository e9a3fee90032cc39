/*
 * Request body that carries survey answers as one string under the key answers.
 */
package com.obroren.daali.jsonPojo.survey

import serialization.JsonFieldName

data class SurveyAnswersRequest(
    @JsonFieldName("answers") val answers: String
)
