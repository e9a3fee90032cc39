/*
 * Holds one page of notification records together with the pagination details for that page.
 */
package com.obroren.daali.jsonPojo.notification

import com.obroren.daali.model.NotificationModel
import com.obroren.daali.model.Pagination
import qe.b_2

data class NotificationData(
    @b_2("records")
    val records: List<NotificationModel>,
    @b_2("pagination")
    val pagination: Pagination
)
