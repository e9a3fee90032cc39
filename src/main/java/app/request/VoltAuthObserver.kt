/*
 * Passes a VoltAuthResponse to callback when the response is 200 with a body, and reports every
 * other case, 401 included, with one fixed message.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import com.obroren.daali.jsonPojo.volt.VoltAuthResponse

class VoltAuthObserver(
    val callback: ResponseCallback
) : SingleObserver<Response<*>> {
    override fun onSuccess(t: Response<*>) {
        val statusCode = t.code()
        val data: VoltAuthResponse? = t.body() as VoltAuthResponse?
        if (statusCode == 200 && data != null) {
            callback.onSuccess(data)
        } else {
            // No error body is read here, so server messages never reach the callback.
            callback.onError("Request failed, Please try again")
        }

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
