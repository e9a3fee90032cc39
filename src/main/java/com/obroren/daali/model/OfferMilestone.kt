package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Milestone and cashback stay strings; only title is optional.
 */
data class OfferMilestone(
    @SerializedName("offer_id")
    val offerId: String,
    @SerializedName("offer_cashback_id")
    val offer_cashback_id: String,
    @SerializedName("milestone")
    val milestone: String,
    @SerializedName("cashback")
    val cashback:String,
    @SerializedName("title")
    val title:String?= null
)
