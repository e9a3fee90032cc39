/*
 * Implemented by ActivityComponentBase, whose inject forwards to injectNotificationActivity.
 */
package app.callbacks2

import com.obroren.daali.ui.activity.NotificationActivity

/**
 * NotificationActivityBase casts componentManager() to this and calls it once at most.
 */
interface NotificationInjector {
    fun inject(activity: NotificationActivity)
}
