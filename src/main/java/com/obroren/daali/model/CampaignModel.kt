package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/** A partner's cashback campaign, listed on the home and campaign screens. */
data class CampaignModel(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("business_name") val business_name: String?,
    @SerializedName("cashback") val cashback: String?,
    @SerializedName("cashback_threshold") val cashBackThreshold: String?,
    @SerializedName("point_type") var pointType: String = "base",
    @SerializedName("logo") val logo: String?,
    @SerializedName("logo_path") val logo_path: String?,
    @SerializedName("start_date") val start_date: String?,
    @SerializedName("end_date") val end_date: String?,
    @SerializedName("t_and_c") val t_and_c: String?,
    /** The campaign's website (CampaignDetailsDialog's visit button). */
    @SerializedName("url") val url: String? = null
)
