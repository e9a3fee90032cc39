/*
 * Records a reminder choice. It logs the chosen time to analytics, then queries the user name with
 * a SocialMediaLinkSaver built from this action, the time, the subscribe flag and the session
 * token.
 */
package app.presenter

import android.content.Context
import android.os.Bundle
import app.rewards.RewardsBase
import app.request.ReminderService
import com.google.firebase.analytics.FirebaseAnalytics
import app.utils.AppUtils

class ReminderSetAction(
    val repository: ReminderService,
) : RewardsBase() {

    /** The same as setReminder, as MainActivity names it. */
    fun scheduleReminder(context: Context, time: String, subscribe: Boolean) = setReminder(context, time, subscribe)

    fun setReminder(context: Context, time: String, subscribe: Boolean) { val context1 = context
        // The session token is read once here and captured in the saver, not read again later.
        val token = AppUtils.getSessionToken(context1)
        FirebaseAnalytics.getInstance(context1).logEvent("reminder_set", Bundle().apply {
            putString("value", time)
        })
        val pin = token
        userDataSource.queryUserName(SocialMediaLinkSaver(this, time, subscribe, pin))
    }
}
