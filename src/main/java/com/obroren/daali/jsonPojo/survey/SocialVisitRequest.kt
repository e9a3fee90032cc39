package com.obroren.daali.jsonPojo.survey

import com.google.gson.annotations.SerializedName

/**
 * socialMedia is an unrestricted String, so no set of allowed values is enforced.
 */
data class SocialVisitRequest(
    @SerializedName("social_media") val socialMedia: String
)
