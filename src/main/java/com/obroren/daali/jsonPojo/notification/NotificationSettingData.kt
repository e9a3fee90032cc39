/*
 * Wraps a single notification settings model under the records key.
 */
package com.obroren.daali.jsonPojo.notification

import com.obroren.daali.model.NoticeSettingModel
import qe.b_2

data class NotificationSettingData(
    @b_2("records")
    val records: NoticeSettingModel
)
