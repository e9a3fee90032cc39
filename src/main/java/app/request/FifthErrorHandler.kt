/*
 * Ignores the throwable and always reports a fixed retry message through onFailure.
 */
package app.request

import app.callback.ResponseCallback

class FifthErrorHandler (private val view: ResponseCallback) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = view.onFailure("Request failed, Please try again")
}
