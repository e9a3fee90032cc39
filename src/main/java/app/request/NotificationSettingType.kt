package app.request

import com.obroren.daali.jsonPojo.notification.NotificationSettingData

/**
 * Subclassing keeps NotificationSettingData as a generic supertype argument despite erasure.
 */
@Suppress("ClassName")
class NotificationSettingType : te.a_2<NotificationSettingData>() {
}
