package app.request

import com.obroren.daali.jsonPojo.profile.SettingInfoData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps SettingInfoData readable through type at runtime.
 */
class SettingInfoType : TypeToken<SettingInfoData>()
