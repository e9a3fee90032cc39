/*
 * Wraps a single settings info model under the records key.
 */
package com.obroren.daali.jsonPojo.profile

import com.obroren.daali.model.SettingInfoModel
import qe.b_2

data class SettingInfoData(
    @b_2("records")
    val settingInfo: SettingInfoModel,
)
