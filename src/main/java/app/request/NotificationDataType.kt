/*
 * Gives Gson NotificationData as a run-time target type.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.notification.NotificationData

class NotificationDataType : TypeToken<NotificationData>()
