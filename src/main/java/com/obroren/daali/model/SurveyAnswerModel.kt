/*
 * Holds one question text paired with its answer text, each tagged with a JSON key.
 */
package com.obroren.daali.model

import serialization.JsonFieldName

data class SurveyAnswerModel( @field:JsonFieldName("question")
                              var question:String,
                              @field:JsonFieldName("answer")
                              var answer:String
)
