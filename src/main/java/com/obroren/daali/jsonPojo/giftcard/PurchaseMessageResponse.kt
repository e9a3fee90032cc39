package com.obroren.daali.jsonPojo.giftcard

import com.google.gson.annotations.SerializedName

/**
 * Both properties are read-only and nullable, so callers must handle a missing title or body.
 */
data class PurchaseMessageResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?
)
