package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * totalSpent and total_stamp are strings while availableAmount and availableStamp are numeric, so
 * parse before comparing. These four and milestoneList may be null.
 */
data class BusinessOffer(
    @SerializedName("offer_id") val offerId: String,
    @SerializedName("business_id") val businessId: String,
    @SerializedName("title") val title: String,
    @SerializedName("offer_type") val offerType: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("banner") val banner: String,
    @SerializedName("image_path") val imagePath: String,
    @SerializedName("start_date") val offer_start_date: String,
    @SerializedName("end_date") val offer_end_date: String,
    @SerializedName("updated_date") val updated_date: String,
    @SerializedName("total_spent") val totalSpent: String?,
    @SerializedName("available_amount") val availableAmount: Float?,
    @SerializedName("total_stamp") val total_stamp: String?,
    @SerializedName("available_stamp") val availableStamp: Int?,
    @SerializedName("milestone_list") val milestoneList: List<OfferMilestone>?,
)
