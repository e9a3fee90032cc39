package com.obroren.daali.jsonPojo.notification

import com.google.gson.annotations.SerializedName

/**
 * Pairs a setting name in field with its new Boolean value, one setting per request.
 */
data class NoticeSettingRequest(
    @SerializedName("value")
    var value: Boolean,
    @SerializedName("field")
    var field: String
)
