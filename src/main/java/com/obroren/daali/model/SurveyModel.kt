/*
 * Describes one survey by its point value, title, business details and its list of
 * SurveyQuestionModel entries. Every scalar value is a String, and time defaults to an empty
 * string.
 */
package com.obroren.daali.model

import serialization.JsonFieldName

/**
 * feedbackId is tagged survey_id. Only the two banner fields accept null, yet they still have to
 * be passed.
 */
data class SurveyModel(
    @field:JsonFieldName("survey_id")
    var feedbackId:String,
    @field:JsonFieldName("point")
    var point:String,
    @field:JsonFieldName("title")
    var title:String,
    @field:JsonFieldName("time")
    var time: String="",
    @field:JsonFieldName("question")
    var question: List<SurveyQuestionModel>,
    @field:JsonFieldName("business_id")
    var businessId:String,
    @field:JsonFieldName("business_name")
    var businessName:String,
    @field:JsonFieldName("business_banner")
    var businessBanner:String?,
    @field:JsonFieldName("banner_path")
    var bannerPath:String?
)
