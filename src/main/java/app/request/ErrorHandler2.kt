package app.request

import app.callback.ResponseCallback

class ErrorHandler2(private val callback: ResponseCallback) :
    (Throwable) -> Unit {
    /**
     * The throwable is not passed on; the view gets only generic text.
     */
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
