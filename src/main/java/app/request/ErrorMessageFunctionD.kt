package app.request

import ef.ResponseCallback

/**
 * Discards the Throwable and reports one fixed failure text to the listener's onError.
 */
class ErrorMessageFunctionD(
    private val listener: ResponseCallback
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
