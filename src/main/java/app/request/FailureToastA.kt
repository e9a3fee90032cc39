/*
 * Error handler that drops the Throwable and sends ChangeContactCallback a fixed retry message.
 */
package app.request

import app.presenter.ChangeContactCallback

class FailureToastA(private val callback: ChangeContactCallback)
    : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
