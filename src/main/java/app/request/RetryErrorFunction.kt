/*
 * Error handler for a PhoneChangeCallback view that ignores the Throwable and reports one fixed
 * failure message.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.PhoneChangeCallback
import com.obroren.daali.jsonPojo.base.BaseResponse

class RetryErrorFunction(view: PhoneChangeCallback) : (Throwable) -> Unit {
    private val view: ResponseCallback = view
    override fun invoke(p1: Throwable) {
        view.onError("Request failed, Please try again")
    }
}
