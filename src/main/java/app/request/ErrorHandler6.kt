/*
 * Reports any Throwable to VerifyEmailCallback as the fixed failure message and ignores its
 * details.
 */
package app.request

import app.presenter.VerifyEmailCallback

class ErrorHandler6(private val callback: VerifyEmailCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
