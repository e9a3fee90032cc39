package com.obroren.daali.jsonPojo.spin

import com.google.gson.annotations.SerializedName

/**
 * giftCardSpin alone is a var; it can be replaced after construction.
 */
data class LuckySpinDetails(
    @SerializedName("daily_spin") val dailySpin: Boolean,
    @SerializedName("ad_available") val adAvailable: Int,
    @SerializedName("next_point") val nextPoint: String,
    @SerializedName("next_available_at") val nextAvailableAt: String?,
    @SerializedName("gift_card_spin") var giftCardSpin: SpinGiftCard?, // Optional
)
