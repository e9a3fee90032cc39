/*
 * Reports any Throwable to the callback as one fixed message, dropping the throwable's details.
 */
package app.request

import app.presenter.GoalDeleteCallback
import ef.ResponseCallback

class PurchaseErrorHandler(callback: GoalDeleteCallback) : (Throwable) -> Unit {
    private val callback: ResponseCallback = callback

    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
