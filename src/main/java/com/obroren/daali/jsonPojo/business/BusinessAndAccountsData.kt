package com.obroren.daali.jsonPojo.business

import com.obroren.daali.model.AccountModel
import com.google.gson.annotations.SerializedName

/**
 * Each list may be null, so check before iterating. Businesses and campaigns share one item type.
 */
data class BusinessAndAccountsData(
    @SerializedName("business") val businesses: List<BusinessCampaignItem>?,
    @SerializedName("campaign") val campaigns: List<BusinessCampaignItem>?,
    @SerializedName("account") val accounts: List<AccountModel>?
)
