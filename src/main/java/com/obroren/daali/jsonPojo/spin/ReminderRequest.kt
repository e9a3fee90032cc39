package com.obroren.daali.jsonPojo.spin

import com.google.gson.annotations.SerializedName

/**
 * Data class: two requests are equal only when all three fields match.
 */
data class ReminderRequest(
    @SerializedName("time") val time: String,
    @SerializedName("last_notify") val lastNotify: String,
    @SerializedName("status") val status:Int,
)
