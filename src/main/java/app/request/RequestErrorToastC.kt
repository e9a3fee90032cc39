/*
 * Error handler that reports any throwable to a GiftCardPurchaseCallback as one fixed failure
 * text, ignoring the throwable's details.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.GiftCardPurchaseCallback

class RequestErrorToastC(
    callback: GiftCardPurchaseCallback
) : (Throwable) -> Unit {

    private val callback: ResponseCallback = callback

    override fun invoke(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
