/*
 * Reports any Throwable to the AuthView as one fixed failure message.
 */
package app.request

import ef.AuthView

class ErrorNotifyHandler2(private val callback: AuthView) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
