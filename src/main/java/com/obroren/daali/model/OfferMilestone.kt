/*
 * Holds a cashback milestone of an offer; milestone and cashback stay strings.
 */
package com.obroren.daali.model

import json.JsonFieldName

/**
 * Only title may be omitted; it defaults to null.
 */
data class OfferMilestone(
    @JsonFieldName("offer_id")
    val offerId: String,
    @JsonFieldName("offer_cashback_id")
    val offer_cashback_id: String,
    @JsonFieldName("milestone")
    val milestone: String,
    @JsonFieldName("cashback")
    val cashback:String,
    @JsonFieldName("title")
    val title:String?= null
)
