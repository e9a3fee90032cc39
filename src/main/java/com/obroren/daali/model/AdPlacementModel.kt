/*
 * Describes one ad placement's order, company and key as Gson reads them.
 */
package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Order defaults to 1 and both strings to empty.
 */
data class AdPlacementModel(
    @SerializedName("order")
    var order: Int = 1,
    @SerializedName("company")
    var company: String = "",
    @SerializedName("placementIdOrKey")
    var placementIdOrKey: String = ""
)
