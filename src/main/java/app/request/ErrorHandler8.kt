/*
 * Reports any Throwable to GiftTransactionsCallback as the fixed failure message and ignores its
 * details.
 */
package app.request

import app.presenter.GiftTransactionsCallback

class ErrorHandler8(private val callback: GiftTransactionsCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
