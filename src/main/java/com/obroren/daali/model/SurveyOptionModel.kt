package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * type is bound to the "feedback_type" key. selected starts false unless a value is supplied.
 */
data class SurveyOptionModel(@field:SerializedName("title")
                             var title:String,@field:SerializedName("feedback_type") var type:String, @field:SerializedName("selected")
                             var selected:Boolean=false)
