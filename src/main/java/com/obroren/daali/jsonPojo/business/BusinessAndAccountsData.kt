/*
 * Groups businesses, campaigns and accounts from one response; all three lists are nullable.
 */
package com.obroren.daali.jsonPojo.business

import com.obroren.daali.model.AccountModel
import serialization.JsonFieldName

/**
 * Businesses and campaigns share the same item type, so callers must handle null on each list.
 */
data class BusinessAndAccountsData(
    @JsonFieldName("business") val businesses: List<BusinessCampaignItem>?,
    @JsonFieldName("campaign") val campaigns: List<BusinessCampaignItem>?,
    @JsonFieldName("account") val accounts: List<AccountModel>?
)
