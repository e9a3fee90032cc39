/*
 * Describes whether a gift card spin is available, with an optional card list and a nullable next
 * spin id and index.
 */
package com.obroren.daali.jsonPojo.spin

import qe.b_2

class SpinGiftCard(
    @b_2("spin_available") val spinAvailable: Boolean,
    @b_2("gift_card_list") val giftCardList: List<GiftCardItem>?,
    @b_2("next_spin_id") val nextSpinId: String?,  // nullable
    @b_2("spin_index") val spinIndex: Int?,  // nullable
)
