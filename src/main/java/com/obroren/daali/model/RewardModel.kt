package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only the four point fields default to 0f and may be omitted. Both balances and lastUpdated must
 * be supplied.
 */
data class RewardModel(
    @field:SerializedName("total_balance")
    var totalBalance : Float,
    @field:SerializedName("available_balance")
    var availableBalance : Float,
    @field:SerializedName("last_updated")
    var lastUpdated : String,
    @field:SerializedName("base_points")
    var basePoints : Float = 0f,
    @field:SerializedName("standard_points")
    var standardPoints : Float = 0f,
    @field:SerializedName("premium_points")
    var premiumPoints : Float = 0f,
    @field:SerializedName("spend_points")
    var spendPoints : Float = 0f
)
