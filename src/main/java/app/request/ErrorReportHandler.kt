/*
 * Turns any Throwable into ClaimOfferCallback.onError with one fixed message. The class is visible
 * only inside its module.
 */
package app.request

import app.presenter.ClaimOfferCallback

internal class ErrorReportHandler(private val callback: ClaimOfferCallback):
    (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            callback.onError("Request failed, Please try again")
        }

}
