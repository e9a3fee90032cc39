/*
 * Describes one task keyed by activityId, with its point value and category, and an optional
 * survey id, title, short description and business fields. time defaults to an empty string.
 */
package com.obroren.daali.model

import serialization.JsonFieldName

/**
 * activityId, point and category are the only non-null properties with no default, so they must
 * always be given; all others except time may be null.
 */
data class SurveyTaskModel(
    @field:JsonFieldName("activity_id")
    var activityId: String,
    @field:JsonFieldName("survey_id")
    var surveyId: String?,
    @field:JsonFieldName("point")
    var point: String,
    @field:JsonFieldName("time")
    var time: String="",
    @field:JsonFieldName("title")
    var title: String?,
    @field:JsonFieldName("category")
    var category: String,
    @field:JsonFieldName("short_desc")
    var shortDesc: String?,
    @field:JsonFieldName("business_id")
    var businessId: String?,
    @field:JsonFieldName("business_name")
    var businessName: String?,
    @field:JsonFieldName("business_banner")
    var businessBanner: String?,
    @field:JsonFieldName("banner_path")
    var bannerPath: String?
)
