package app.request

import callbacks.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import disposable.Disposable
import network.ApiResponse
import observer.ResponseObserver
import reflect.TypeToken

/**
 * Maps 201 with a body to success and 401 to onUnauthorized. The success payload is the raw
 * BaseResponse, not decrypted data.
 */
class CreatedOrUnauthorizedObserver(private val callback: ResponseCallback): ResponseObserver<ApiResponse> {
    override fun onSubscribe(d: Disposable) { }
    override fun onError(e: Throwable) = callback.onError("Request failed, Please try again")

    override fun onNext(t: ApiResponse) {
        val status = t.status.code
        val body = t.body as BaseResponse?
        if (body != null && status == 201) {
            callback.onSuccess(body)
        } else if (status == 401) {
            callback.onUnauthorized()
        } else {
            // A message parsed from the error body wins over the fallback text, which ends with a
            // period here.
            val errResponse: ErrorResponse? = t.errorBody?.string()?.let {
                Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type)
            }
            val errMessage = errResponse?.message ?: "Request failed, Please try again."
            callback.onError(errMessage)
        }
    }
}
