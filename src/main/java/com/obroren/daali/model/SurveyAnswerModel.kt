package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * One question paired with its answer text. Both are required, non-null strings.
 */
data class SurveyAnswerModel( @field:SerializedName("question")
                              var question:String,
                              @field:SerializedName("answer")
                              var answer:String
)
