/*
 * Ignores the Throwable it receives and sends the fixed retry text to the PurchaseCallback through
 * its ResponseCallback type.
 */
package app.request

import app.presenter.PurchaseCallback
import callback.ResponseCallback

internal class ShowRequestErrorConsumer(callback: PurchaseCallback) : (Throwable) -> Unit {
    private val callback: ResponseCallback = callback

    override fun invoke(e: Throwable) {
        callback.onError("Request failed, Please try again")


    }

}
