/*
 * Passes the platform, the visibility flag, an empty link, the invoke argument and the user id to
 * scheduleReminder on the presenter's ReminderService. A null platform or a null user id becomes
 * an empty string.
 */
package app.presenter

import app.request.ReminderService

class SocialMediaLinkSaver(
    private val presenter: ReminderSetAction,
    private val platform: String?,
    private val visible: Boolean,
    private val userId: String?
) : (String) -> Unit {

    private val link: String = ""

    override fun invoke(it: String) {
        val repository: ReminderService = presenter.repository
        repository.scheduleReminder(
            platform ?: "",
            visible,
            link,
            it,
            userId ?: ""
        )
    }
}
