/*
 * Ignores the Throwable it receives and sends the fixed retry text to the BaseResponseCallback2
 * through its ResponseCallback type.
 */
package app.request

import app.presenter.BaseResponseCallback2
import callback.ResponseCallback

internal class ShowRequestErrorAction(callback: BaseResponseCallback2) : (Throwable) -> Unit {
    private val callback: ResponseCallback = callback

    override fun invoke(e: Throwable) {
        callback.onError("Request failed, Please try again")


    }

}
