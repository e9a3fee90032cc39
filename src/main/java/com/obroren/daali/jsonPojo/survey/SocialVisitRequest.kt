/*
 * Request body that carries one social media value under the JSON key social_media.
 */
package com.obroren.daali.jsonPojo.survey

import serialization.JsonFieldName

data class SocialVisitRequest(
    @JsonFieldName("social_media") val socialMedia: String
)
