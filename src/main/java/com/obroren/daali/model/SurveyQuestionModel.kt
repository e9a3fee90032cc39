/*
 * Describes one survey question by its id, text, option, required flag and type. A mutable
 * selected flag starts as false when it is not supplied.
 */
package com.obroren.daali.model

import serialization.JsonFieldName

data class SurveyQuestionModel( @field:JsonFieldName("option_id")
                             var feedbackId:String,
                                @field:JsonFieldName("question")
                             var question:String,
                                @field:JsonFieldName("option")
                             var option:String,
                                @field:JsonFieldName("required")
                             var required:String,
                                @field:JsonFieldName("selected")
                             var selected:Boolean=false,
                                @field:JsonFieldName("type")
                             var type:String
)
