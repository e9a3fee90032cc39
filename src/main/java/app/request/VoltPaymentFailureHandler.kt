/*
 * Maps any Throwable to a fixed failure message on VoltPaymentCallback2.
 */
package app.request

import app.presenter.VoltPaymentCallback2

class VoltPaymentFailureHandler(val callback: VoltPaymentCallback2) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
