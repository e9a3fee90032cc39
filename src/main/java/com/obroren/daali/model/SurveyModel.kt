package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * feedbackId is bound to the "survey_id" key, not a key of its own name. time defaults to an empty
 * string, and both banner fields may be null.
 */
data class SurveyModel(
    @field:SerializedName("survey_id")
    var feedbackId:String,
    @field:SerializedName("point")
    var point:String,
    @field:SerializedName("title")
    var title:String,
    @field:SerializedName("time")
    var time: String="",
    @field:SerializedName("question")
    var question: List<SurveyQuestionModel>,
    @field:SerializedName("business_id")
    var businessId:String,
    @field:SerializedName("business_name")
    var businessName:String,
    @field:SerializedName("business_banner")
    var businessBanner:String?,
    @field:SerializedName("banner_path")
    var bannerPath:String?
)
