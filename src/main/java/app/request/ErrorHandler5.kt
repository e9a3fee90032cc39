package app.request

import app.presenter.SettingInfoCallback

class ErrorHandler5(private val callback: SettingInfoCallback) :
    (Throwable) -> Unit {
    /**
     * Any failure reaches the callback as the same generic message.
     */
    override fun invoke(p1: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
