package com.obroren.daali.jsonPojo.transaction

import com.google.gson.annotations.SerializedName

/**
 * Point amounts are Strings, so callers format the numbers. Plain class: equality is by identity.
 */
class ConvertPremiumRequest(
    @SerializedName("base_point") val base_point: String,
    @SerializedName("premium_point") val premium_point: String
)
