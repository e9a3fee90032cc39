package com.obroren.daali.jsonPojo.business

import com.google.gson.annotations.SerializedName

/**
 * Used for both business and campaign entries. All four fields are non-null strings.
 */
data class BusinessCampaignItem(
    @SerializedName("business_id") val businessId: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("image_path") val imagePath: String
)
