/*
 * Error handler for Rx subscriptions that ignores the Throwable and reports one fixed failure
 * message to the view through ResponseCallback.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.BaseResponseCallback2
import com.obroren.daali.jsonPojo.base.BaseResponse

internal class AuthErrorFunction(view: BaseResponseCallback2) : (Throwable) -> Unit {
    private val view: ResponseCallback = view
    override fun invoke(p1: Throwable) {
        view.onError("Request failed, Please try again")
    }
}
