/*
 * Empty subclass of te.a_2 that binds its type argument to NotificationSettingData.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.notification.NotificationSettingData

@Suppress("ClassName")
class NotificationSettingType : te.a_2<NotificationSettingData>() {
}
