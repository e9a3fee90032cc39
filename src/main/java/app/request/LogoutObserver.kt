/*
 * Turns a logout response into a callback result. Only HTTP 201 counts as success and reports
 * "Success"; any other status, 200 and 401 included, and any stream error report "Logout failed.",
 * and the body is never read.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import app.presenter.LogoutCallback
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

class LogoutObserver(private val callback: LogoutCallback) :
    SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Response<BaseResponse>) {
        val statusCode = response.raw().code
        if (statusCode == 201) {
            callback.onSuccess("Success")
            return
        } else {
            callback.onError("Logout failed.")
        }
    }

    override fun onError(throwable: Throwable) {
        callback.onError("Logout failed.")
    }
}
