/*
 * Groups business and campaign entries read from the JSON keys business and campaign; either list
 * may be null.
 */
package com.obroren.daali.model

import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import json.JsonFieldName

data class PartnerNameModel(
    @JsonFieldName("business")
    val businesses: List<BusinessCampaignItem>?,
    @JsonFieldName("campaign")
    val campaigns: List<BusinessCampaignItem>?,
)
