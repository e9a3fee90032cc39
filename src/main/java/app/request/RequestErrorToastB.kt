/*
 * Error handler that reports any throwable to a LogoutDeviceCallback as one fixed failure text,
 * ignoring its details.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.LogoutDeviceCallback

class RequestErrorToastB(
    callback: LogoutDeviceCallback
) : (Throwable) -> Unit {

    private val callback: ResponseCallback = callback

    override fun invoke(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
