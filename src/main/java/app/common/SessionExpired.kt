package app.common

import android.app.Activity

/** The session-expired dialog called on the activity (the search screens' form). */
fun Activity.showSessionExpired(): Unit = app.common.showSessionExpired(activity = this)
