/*
 * Maps any Throwable to a fixed failure message on PurchaseKeyCallback.
 */
package app.request

import app.presenter.PurchaseKeyCallback

class PurchaseKeyFailureHandler(val callback: PurchaseKeyCallback) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
