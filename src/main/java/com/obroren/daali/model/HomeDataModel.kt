/*
 * Bundles lists of businesses, click-to-earn businesses, campaigns and instant gift cards, with a
 * total count for each list.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * The four count fields carry no b_2 key and default to 0; nothing here derives them from the list
 * sizes.
 */
data class HomeDataModel(
    @b_2("businesses_list")
    val businessesList: List<BusinessModel>,
    @b_2("clickToEarnList")
    val clickToEarnList: List<BusinessModel>,
    @b_2("campaign_list")
    val campaignList: List<CampaignModel>,
    @b_2("gift_card_list")
    val giftCardList: List<InstantGiftCardModel>,
    val giftCartTotalCount: Int = 0,
    val campaignTotalCount: Int = 0,
    val businessesTotalCount: Int = 0,
    val clickToEarnTotalCount: Int = 0
)
