/*
 * Handles a feedback request result: a 200 with a body is decrypted as FeedbackResponse and handed
 * to onSuccess, 401 goes to onUnauthorized, and any other status reports the server's parsed error
 * message or a fixed fallback.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.inquiry.FeedbackResponse
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callbacks.ResponseCallback
import disposable.Disposable
import reflect.TypeToken

class FeedbackResponseObserver(private val callback: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) = callback.onError("Request failed, Please try again")
    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        val body = t.body() as BaseResponse?
        if (body != null && status == 200) {
            // If decryption yields anything other than a FeedbackResponse, the body's own message
            // is reported, or an empty string when it has none.
            when (val data = body.getDecryptData(FeedbackResponseType().type)) {
                is FeedbackResponse -> {
                    callback.onSuccess(data)
                }
                else -> callback.onError(body.message ?: "")
            }
        } else if (status == 401) {
            callback.onUnauthorized()
        } else {
            // The try covers both reading and parsing the error body, so a failure in either
            // yields the fallback text.
            val errResponse: ErrorResponse? = try {
                t.errorBody()?.string()?.let {
                    Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type)
                }
            } catch (e: Exception) {
                null
            }
            val errMessage = errResponse?.message ?: "Request failed, Please try again"
            callback.onError(errMessage)
        }
    }
}
