/*
 * Maps a Retrofit response to a BaseResponseCallback2. A 201 with a body passes the whole
 * BaseResponse to onSuccess, and a 401 calls onUnauthorized. Any other code sends a message from
 * the error body, or a default text.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.BaseResponseCallback2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

internal class UnauthorizedAwareObserver(
    callback: BaseResponseCallback2
) : SingleObserver<Response<BaseResponse>> {

    /**
     * BaseResponseCallback2 must extend ResponseCallback for this assignment to compile.
     */
    private val callback: ResponseCallback = callback

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Response<BaseResponse>) {
        val resCode = t.code()
        val statusBaseResponse = t.body()
        if (statusBaseResponse != null && resCode == 201) { // created status
            callback.onSuccess(statusBaseResponse)
        } else if (resCode == 401) {
            callback.onUnauthorized()
        } else {
            var result = "Request failed, Please try again."
            val responseBody = t.errorBody()
            if (responseBody != null) {
                val parser = Gson()
                val typeToken = object : TypeToken<ErrorResponse>() {}
                // Any read or parse failure yields null, keeping the default text.
                val errResp: ErrorResponse? = try { parser.fromJson(
                    responseBody.string(), typeToken.type
                ) } catch (e: Exception) { null }
                if (errResp != null) {
                    result = errResp.message ?: result
                }
                callback.onError(result)
            } else {
                callback.onError(result)
            }
        }
    }

    /**
     * Transport or conversion failures report the fixed text.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
