package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only activityId, point and category are non-null. surveyId, title, shortDesc and the business
 * and banner fields may be null, and time defaults to an empty string.
 */
data class SurveyTaskModel(
    @field:SerializedName("activity_id")
    var activityId: String,
    @field:SerializedName("survey_id")
    var surveyId: String?,
    @field:SerializedName("point")
    var point: String,
    @field:SerializedName("time")
    var time: String="",
    @field:SerializedName("title")
    var title: String?,
    @field:SerializedName("category")
    var category: String,
    @field:SerializedName("short_desc")
    var shortDesc: String?,
    @field:SerializedName("business_id")
    var businessId: String?,
    @field:SerializedName("business_name")
    var businessName: String?,
    @field:SerializedName("business_banner")
    var businessBanner: String?,
    @field:SerializedName("banner_path")
    var bannerPath: String?
)
