package com.obroren.daali.jsonPojo.spin

import com.google.gson.annotations.SerializedName

/**
 * Not a data class; giftCardList, nextSpinId and spinIndex may each be null.
 */
class SpinGiftCard(
    @SerializedName("spin_available") val spinAvailable: Boolean,
    @SerializedName("gift_card_list") val giftCardList: List<GiftCardItem>?,
    @SerializedName("next_spin_id") val nextSpinId: String?,  // nullable
    @SerializedName("spin_index") val spinIndex: Int?,  // nullable
)
