/*
 * Holds reward balances as mutable Float fields tagged with b_2 keys; the four point fields
 * default to 0f, so only the first three arguments are required.
 */
package com.obroren.daali.model

import qe.b_2

data class RewardModel(
    @field:b_2("total_balance")
    var totalBalance : Float,
    @field:b_2("available_balance")
    var availableBalance : Float,
    @field:b_2("last_updated")
    var lastUpdated : String,
    @field:b_2("base_points")
    var basePoints : Float = 0f,
    @field:b_2("standard_points")
    var standardPoints : Float = 0f,
    @field:b_2("premium_points")
    var premiumPoints : Float = 0f,
    @field:b_2("spend_points")
    var spendPoints : Float = 0f
)
