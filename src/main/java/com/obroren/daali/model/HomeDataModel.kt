package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

data class HomeDataModel(
    @SerializedName("businesses_list")
    val businessesList: List<BusinessModel>,
    @SerializedName("clickToEarnList")
    val clickToEarnList: List<BusinessModel>,
    @SerializedName("campaign_list")
    val campaignList: List<CampaignModel>,
    @SerializedName("gift_card_list")
    val giftCardList: List<InstantGiftCardModel>,
    val giftCartTotalCount: Int = 0,
    val campaignTotalCount: Int = 0,
    val businessesTotalCount: Int = 0,
    val clickToEarnTotalCount: Int = 0
)
