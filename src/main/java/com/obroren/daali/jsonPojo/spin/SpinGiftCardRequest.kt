/*
 * Wraps a single required gift card id and has no nullable fields.
 */
package com.obroren.daali.jsonPojo.spin

import qe.b_2

data class SpinGiftCardRequest(
    @b_2("gift_card_id") val giftCardId: String
)
