/*
 * Error handler that discards the Throwable and sends the view one fixed failure message.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.PurchaseHistoryCallback

class LoginErrorFunction(view: PurchaseHistoryCallback) : (Throwable) -> Unit {
    private val view: ResponseCallback = view
    override fun invoke(p1: Throwable) {
        view.onError("Request failed, Please try again")
    }

}
