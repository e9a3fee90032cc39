package com.obroren.daali.jsonPojo.profile

import com.obroren.daali.model.SettingInfoModel
import com.google.gson.annotations.SerializedName

/**
 * settingInfo holds the single object under records.
 */
data class SettingInfoData(
    @SerializedName("records")
    val settingInfo: SettingInfoModel,
)
