/*
 * Turns any Throwable into a fixed GiftCardReportCallback.onError message. The exception itself is
 * not inspected.
 */
package app.request

import app.presenter.GiftCardReportCallback

class ErrorMessageHandler(private val callback: GiftCardReportCallback):
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable)
    {
        callback.onError("Request failed, Please try again")
    }
}
