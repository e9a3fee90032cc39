package app.request

import callbacks.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import disposable.Disposable
import network.ApiResponse
import observer.ResponseObserver
import reflect.TypeToken

/**
 * Delivers a decrypted gift card report on 200, maps 401 to onUnauthorized, and reports an error
 * message otherwise.
 */
class RecordResponseObserver3(private val callback: ResponseCallback): ResponseObserver<ApiResponse> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) = callback.onError("Request failed, Please try again")

    override fun onNext(t: ApiResponse) {
        val status = t.status.code
        val body = t.body as BaseResponse?
        if (body != null && status == 200) {
            // A 200 body that does not decrypt to RecordResponse still counts as a failure.
            when (val data = body.getDecryptData(GiftCardReportType().type)) {
                is RecordResponse<*> -> {
                    callback.onSuccess(data)
                }
                else -> callback.onError("Request failed, Please try again")
            }
        } else if (status == 401) {
            callback.onUnauthorized()
        } else {
            // The server's message wins. A missing error body or message falls back to the fixed
            // text.
            val errResponse: ErrorResponse? = t.errorBody?.string()?.let {
                Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type)
            }
            val errMessage = errResponse?.message ?: "Request failed, Please try again"
            callback.onError(errMessage)
        }
    }
}
