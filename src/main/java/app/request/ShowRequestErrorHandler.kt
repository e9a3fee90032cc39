/*
 * Discards the Throwable it receives and passes the fixed retry text to the given
 * ResponseCallback.
 */
package app.request

import callback.ResponseCallback

internal class ShowRequestErrorHandler(private val callback: ResponseCallback) : (Throwable) -> Unit {


     override fun invoke(e: Throwable) {
         callback.onError("Request failed, Please try again")
    }

}
