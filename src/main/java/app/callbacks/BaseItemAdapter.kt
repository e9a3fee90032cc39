/*
 * Each instance handles one message and posts at most one notification.
 */
package app.callbacks

import android.app.PendingIntent
import android.app.TaskStackBuilder
import app.util.AppUtils
import com.obroren.daali.services.MyFirebaseMessagingService

/**
 * The work for one FCM data message, run on the user repository's executor: it posts the
 * notification, opening the screen that [action] (a deep-link screen code) and [associatedId] name.
 */
class BaseItemAdapter(
    private val service: MyFirebaseMessagingService,
    private val action: String?,
    private val associatedId: String?,
    private val title: CharSequence?,
    private val body: CharSequence?
) : Runnable {
    override fun run() {
        // action is parsed as an integer, with null or non-numeric text becoming 0, so "12" gives
        // 12 and "abc" gives 0. A null intent ends run without posting anything.
        val intent = AppUtils.getDeepLinkIntent(service, action?.toIntOrNull() ?: 0, associatedId) ?: return
        val pendingIntent: PendingIntent? = TaskStackBuilder.create(service).run {
            addNextIntentWithParentStack(intent)
            // FLAG_IMMUTABLE is set because Android 12 requires every PendingIntent to declare
            // whether it is mutable.
            getPendingIntent(1001, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        service.showNotification(title, body, pendingIntent)
    }
}
