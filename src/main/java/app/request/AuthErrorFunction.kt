package app.request

import app.callback.ResponseCallback
import app.presenter.BaseResponseCallback
import com.obroren.daali.jsonPojo.base.BaseResponse

/**
 * Discards the throwable and always reports the same fixed message to the view.
 */
class AuthErrorFunction(view: BaseResponseCallback) : (Throwable) -> Unit {
    private val view: ResponseCallback<BaseResponse> = view
    override fun invoke(p1: Throwable) {
        view.onError("Request failed, Please try again")
    }
}
