/*
 * Handles a Throwable for a NotificationCallback presenter by ignoring its details and always
 * reporting the generic failure message.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.NotificationCallback

class ReferFailureHandler(
    presenter: NotificationCallback
) : (Throwable) -> Unit {

    private val listener: ResponseCallback = presenter

    override fun invoke(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
