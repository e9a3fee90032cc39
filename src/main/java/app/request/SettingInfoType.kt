/*
 * TypeToken subclass fixed to SettingInfoData, so callers get that type directly.
 */
package app.request

import com.obroren.daali.jsonPojo.profile.SettingInfoData
import te.TypeToken

class SettingInfoType : TypeToken<SettingInfoData>()
