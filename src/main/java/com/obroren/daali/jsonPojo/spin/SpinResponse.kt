package com.obroren.daali.jsonPojo.spin

import com.google.gson.annotations.SerializedName

/**
 * records is non-null, unlike several fields inside LuckySpinDetails.
 */
data class SpinResponse(
    @SerializedName("records") val records: LuckySpinDetails,
)
