/*
 * Pairs a gift card id string with an integer favourite flag.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class GiftCardFollowRequest(
    @b_2("gift_card_id") var gift_card_id: String,
    @b_2("is_favourite") var is_favourite: Int
)
