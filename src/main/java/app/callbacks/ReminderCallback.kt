/*
 * A (String) -> Unit that, when given a token, sends its stored schedule, date and app id through
 * ReminderService in one call.
 */
package app.callbacks

import app.request.ReminderService

/**
 * Handed the stored user's credential by the user repository; sends the daily reminder [schedule]
 * for [notifyDate] to the server, with [appId] as the second credential.
 */
class ReminderCallback(
    private val reminderService: ReminderService,
    private val schedule: String,
    private val notifyDate: String,
    private val appId: String?
) : (String) -> Unit {
    override fun invoke(token: String) {
        // A null appId is sent as an empty string, and the flag argument is always true.
        reminderService.scheduleReminder(schedule, true, notifyDate, token, appId ?: "")
    }
}
