package app.request

import ef.ResponseCallback

/**
 * Ignores the Throwable and always sends the listener the same fixed failure message.
 */
class ErrorMessageFunction(private val listener: ResponseCallback) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
