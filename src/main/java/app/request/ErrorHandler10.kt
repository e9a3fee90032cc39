/*
 * Reports any Throwable to BalloonPointCallback as the fixed failure message and ignores its
 * details.
 */
package app.request

import app.presenter.BalloonPointCallback

internal class ErrorHandler10(private val callback: BalloonPointCallback) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
