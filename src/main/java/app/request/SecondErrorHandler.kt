/*
 * Reports a fixed retry message through onError; a null view throws NullPointerException when
 * invoked.
 */
package app.request

import app.callback.ResponseCallback

class SecondErrorHandler (private val view: ResponseCallback?) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = view!!.onError("Request failed, Please try again")
}
