package app.request

import callbacks.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.inquiry.FeedbackResponse
import disposable.Disposable
import network.ApiResponse
import observer.ResponseObserver
import reflect.TypeToken

/**
 * Expects a FeedbackResponse on 200. 401 goes to onUnauthorized, and other statuses report the
 * server's error message.
 */
class FeedbackResponseObserver(private val callback: ResponseCallback) : ResponseObserver<ApiResponse> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) = callback.onError("Request failed, Please try again")
    override fun onNext(t: ApiResponse) {
        val status = t.status.code
        val body = t.body as BaseResponse?
        if (body != null && status == 200) {
            when (val data = body.getDecryptData(FeedbackResponseType().type)) {
                is FeedbackResponse -> {
                    callback.onSuccess(data)
                }
                else -> callback.onError(body.message ?: "")
            }
        } else if (status == 401) {
            callback.onUnauthorized()
        } else {
            val errResponse: ErrorResponse? = t.errorBody?.string()?.let {
                Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type)
            }
            val errMessage = errResponse?.message ?: "Request failed, Please try again"
            callback.onError(errMessage)
        }
    }
}
