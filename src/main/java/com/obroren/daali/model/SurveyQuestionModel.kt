package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * feedbackId is bound to "option_id" here, unlike SurveyModel. required is held as a String, not a
 * Boolean. selected defaults to false.
 */
data class SurveyQuestionModel( @field:SerializedName("option_id")
                             var feedbackId:String,
                                @field:SerializedName("question")
                             var question:String,
                                @field:SerializedName("option")
                             var option:String,
                                @field:SerializedName("required")
                             var required:String,
                                @field:SerializedName("selected")
                             var selected:Boolean=false,
                                @field:SerializedName("type")
                             var type:String
)
