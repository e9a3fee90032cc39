/*
 * Maps any Throwable to a fixed failure message on GiftCardSpinCallback.
 */
package app.request

import app.presenter.GiftCardSpinCallback

class ErrorCallbackHandler(val callback: GiftCardSpinCallback) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
