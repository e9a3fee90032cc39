/*
 * Handles a report request: a 200 with a body is decrypted using GiftCardReportType and passed to
 * onSuccess when it is a RecordResponse; 401 goes to onUnauthorized; other statuses report the
 * server's parsed message or a fixed fallback.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callbacks.ResponseCallback
import disposable.Disposable
import reflect.TypeToken

class RecordResponseObserver3(private val callback: ResponseCallback): SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) = callback.onError("Request failed, Please try again")

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        val body = t.body() as BaseResponse?
        if (body != null && status == 200) {
            when (val data = body.getDecryptData(GiftCardReportType().type)) {
                is RecordResponse<*> -> {
                    callback.onSuccess(data)
                }
                else -> callback.onError("Request failed, Please try again")
            }
        } else if (status == 401) {
            callback.onUnauthorized()
        } else {
            // Only the Gson parse is guarded here, so malformed JSON becomes null and yields the
            // fallback text.
            val errResponse: ErrorResponse? = t.errorBody()?.string()?.let {
                try { Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type) } catch (e: Exception) { null }
            }
            val errMessage = errResponse?.message ?: "Request failed, Please try again"
            callback.onError(errMessage)
        }
    }
}
