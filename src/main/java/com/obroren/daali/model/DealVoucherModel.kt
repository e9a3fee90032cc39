/*
 * Groups five optional lists of gift card, experience, deal and purchased card models, each tagged
 * with a b_2 key.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Every list defaults to null rather than empty, so readers must handle a missing list separately.
 */
data class DealVoucherModel(
    @b_2("gift_cards") val giftCards : List<BusinessGiftTransModel>? = null,
    @b_2("most_populars") val mostPopulars : List<GiftVoucherTransModel>? = null,
    @b_2("experiences") val experiences : List<GiftVoucherTransModel>? = null,
    @b_2("purchased_gift_cards") val purchasedGiftCards : List<PurchasedGiftCardModel>? = null,
    @b_2("deals") val deals : List<VoucherTransModel>? = null
)
