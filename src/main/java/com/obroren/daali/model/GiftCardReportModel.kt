/*
 * Holds a required user id, plus a perk id and date that default to empty and a nullable gift card
 * list.
 */
package com.obroren.daali.model

import qe.b_2

data class GiftCardReportModel(
    @b_2("user_id")
    var userId: String,
    @b_2("perk_id")
    var perkId: String = "",
    @b_2("gift_card")
    var giftCard: List<InstantGiftCardModel>? = null,
    @b_2("date")
    var date: String = "",
)
