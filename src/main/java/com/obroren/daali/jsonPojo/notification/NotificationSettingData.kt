package com.obroren.daali.jsonPojo.notification

import com.obroren.daali.model.NoticeSettingModel
import com.google.gson.annotations.SerializedName

/**
 * Despite the key records, this holds one NoticeSettingModel, not a list.
 */
data class NotificationSettingData(
    @SerializedName("records")
    val records: NoticeSettingModel
)
