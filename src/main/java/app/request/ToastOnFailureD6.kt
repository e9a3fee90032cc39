/*
 * Turns any Throwable into one onError call with a fixed message; the exception's details are
 * dropped.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.NotificationToggleCallback

internal class ToastOnFailureD6(callback: NotificationToggleCallback) : (Throwable) -> Unit {
    private val callback: ResponseCallback = callback
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")

    }
}
