/*
 * Error handler that drops the Throwable and sends BusinessCallback a fixed retry message.
 */
package app.request

import app.presenter.BusinessCallback

internal class FailureToastC(private val callback: BusinessCallback)
    : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
