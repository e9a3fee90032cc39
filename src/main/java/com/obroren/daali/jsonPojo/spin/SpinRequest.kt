package com.obroren.daali.jsonPojo.spin

import com.google.gson.annotations.SerializedName

/**
 * point is a String, the same type as LuckySpinDetails.nextPoint.
 */
data class SpinRequest(
    @SerializedName("point") val point: String,
    @SerializedName("daily_spin") val dailySpin: Boolean,
)
