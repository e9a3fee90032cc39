/*
 * Holds one gift card entry: id, price and frequency are required, and every other field may be
 * null.
 */
package com.obroren.daali.jsonPojo.spin

import qe.b_2

/**
 * This is not a data class, so equals compares identity rather than field values.
 */
class GiftCardItem(
    @b_2("id") val id: String,
    @b_2("price") val price: String,
    @b_2("frequency") val frequency: String,
    @b_2("gift_card_id") val giftCardId: String?,
    @b_2("icon") val icon: String?,
    @b_2("color_code") val colorCode: String?,
    @b_2("title") val title: String?,
    @b_2("business_name") val businessName: String?,
    @b_2("count") val count: String?,
    @b_2("gift_card_image") val giftCardImage: String?,
)
