/*
 * Immutable data holder for one offer. Each constructor property carries a b_2 annotation with a
 * snake_case key, the dates stay as strings, and only the spend, stamp and milestone fields are
 * nullable.
 */
package com.obroren.daali.model

import qe.b_2

data class BusinessOffer(
    @b_2("offer_id") val offerId: String,
    @b_2("business_id") val businessId: String,
    @b_2("title") val title: String,
    @b_2("offer_type") val offerType: String,
    @b_2("slug") val slug: String,
    @b_2("name") val name: String,
    @b_2("logo") val logo: String,
    @b_2("banner") val banner: String,
    @b_2("image_path") val imagePath: String,
    @b_2("start_date") val offer_start_date: String,
    @b_2("end_date") val offer_end_date: String,
    @b_2("updated_date") val updated_date: String,
    @b_2("total_spent") val totalSpent: String?,
    @b_2("available_amount") val availableAmount: Float?,
    @b_2("total_stamp") val total_stamp: String?,
    @b_2("available_stamp") val availableStamp: Int?,
    @b_2("milestone_list") val milestoneList: List<OfferMilestone>?,
)
