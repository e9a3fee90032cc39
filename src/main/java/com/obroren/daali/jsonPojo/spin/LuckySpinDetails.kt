/*
 * Groups the spin state and nests an optional gift card spin, which, unlike the other fields, can
 * be reassigned.
 */
package com.obroren.daali.jsonPojo.spin

import qe.b_2

data class LuckySpinDetails(
    @b_2("daily_spin") val dailySpin: Boolean,
    @b_2("ad_available") val adAvailable: Int,
    @b_2("next_point") val nextPoint: String,
    @b_2("next_available_at") val nextAvailableAt: String?,
    @b_2("gift_card_spin") var giftCardSpin: SpinGiftCard?, // Optional
)
