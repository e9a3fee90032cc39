/*
 * Holds one consent record as nullable, mutable strings, each tagged with a b_2 key, plus a
 * selection flag.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * isSelected carries no b_2 tag, unlike every other property, and defaults to false.
 */
data class ConsentModel(
    var isSelected: Boolean = false,
    @b_2("id") var id: String? = null,
    @b_2("connection_id") var connectionId: String? = null,
    @b_2("customer_id") var customerId: String? = null,
    @b_2("scopes") var scopes: String? = null,
    @b_2("period_days") var period_days: String? = null,
    @b_2("expires_at") var expires_at: String? = null,
    @b_2("from_date") var from_date: String? = null
)
