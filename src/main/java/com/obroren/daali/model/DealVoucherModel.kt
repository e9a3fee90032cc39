package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to null rather than empty, so callers must handle both null and empty.
 */
data class DealVoucherModel(
    @SerializedName("gift_cards") val giftCards : List<BusinessGiftTransModel>? = null,
    @SerializedName("most_populars") val mostPopulars : List<GiftVoucherTransModel>? = null,
    @SerializedName("experiences") val experiences : List<GiftVoucherTransModel>? = null,
    @SerializedName("purchased_gift_cards") val purchasedGiftCards : List<PurchasedGiftCardModel>? = null,
    @SerializedName("deals") val deals : List<VoucherTransModel>? = null
)
