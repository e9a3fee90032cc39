/*
 * ActivityComponentBase implements this, and its override simply calls
 * injectNotificationsSettingActivity with the same activity.
 */
package app.callbacks2

import com.obroren.daali.ui.activity.NotificationsSettingActivity

/**
 * NotificationsSettingActivityBase casts componentManager() to this and calls it once at most.
 */
interface NotificationsSettingInjector {
    fun inject(activity: NotificationsSettingActivity)
}
