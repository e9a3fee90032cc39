package com.obroren.daali.model

import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.google.gson.annotations.SerializedName

/**
 * Either list may be null, so callers must handle null as well as empty.
 */
data class PartnerNameModel(
    @SerializedName("business")
    val businesses: List<BusinessCampaignItem>?,
    @SerializedName("campaign")
    val campaigns: List<BusinessCampaignItem>?,
)
