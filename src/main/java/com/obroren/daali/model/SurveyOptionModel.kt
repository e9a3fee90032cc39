/*
 * Holds one option: a title, a type tagged feedback_type, and a selected flag that defaults to
 * false.
 */
package com.obroren.daali.model

import serialization.JsonFieldName

data class SurveyOptionModel(@field:JsonFieldName("title")
                             var title:String,@field:JsonFieldName("feedback_type") var type:String, @field:JsonFieldName("selected")
                             var selected:Boolean=false)
