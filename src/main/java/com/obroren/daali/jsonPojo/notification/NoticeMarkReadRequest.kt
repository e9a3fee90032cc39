package com.obroren.daali.jsonPojo.notification

import com.google.gson.annotations.SerializedName

/**
 * Ids travel as one String rather than a list, so callers must combine them first.
 */
data class NoticeMarkReadRequest(
    @SerializedName("notification_ids")
    var notificationIds: String
)
