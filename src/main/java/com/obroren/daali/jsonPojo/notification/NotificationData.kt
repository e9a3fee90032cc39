package com.obroren.daali.jsonPojo.notification

import com.obroren.daali.model.NotificationModel
import com.obroren.daali.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Both records and pagination are non-null, so each page carries its own pagination alongside its
 * notifications.
 */
data class NotificationData(
    @SerializedName("records")
    val records: List<NotificationModel>,
    @SerializedName("pagination")
    val pagination: Pagination
)
