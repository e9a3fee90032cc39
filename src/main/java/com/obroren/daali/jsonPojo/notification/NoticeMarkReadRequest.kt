/*
 * Carries the notification IDs to mark as read, held together as one string.
 */
package com.obroren.daali.jsonPojo.notification

import qe.b_2

data class NoticeMarkReadRequest(
    @b_2("notification_ids")
    var notificationIds: String
)
