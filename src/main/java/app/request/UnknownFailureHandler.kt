/*
 * Handles a Throwable for a ProgressCallback presenter by ignoring its details and always
 * reporting the generic failure message.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.ProgressCallback

class UnknownFailureHandler(
    presenter: ProgressCallback
) : (Throwable) -> Unit {

    private val listener: ResponseCallback = presenter

    override fun invoke(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }

}
