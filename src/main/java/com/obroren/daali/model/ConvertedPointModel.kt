package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * premiumPoint has no default, so callers must always pass it, even as null.
 */
data class ConvertedPointModel(
    @SerializedName("base_point") val basePoint: String? = null,
    @SerializedName("premium_point") val premiumPoint: String?
)
