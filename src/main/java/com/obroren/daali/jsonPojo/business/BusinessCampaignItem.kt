/*
 * Maps one business or campaign entry from snake_case JSON keys; all four fields are non-null
 * Strings.
 */
package com.obroren.daali.jsonPojo.business

import serialization.JsonFieldName

data class BusinessCampaignItem(
    @JsonFieldName("business_id") val businessId: String,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("logo") val logo: String,
    @JsonFieldName("image_path") val imagePath: String
)
