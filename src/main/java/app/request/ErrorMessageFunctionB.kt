package app.request

import ef.ResponseCallback

/**
 * Discards the Throwable and reports one fixed failure text to the listener's onError.
 */
class ErrorMessageFunctionB(
    private val listener: ResponseCallback
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
