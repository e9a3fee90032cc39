/*
 * Handles a creation request: a 201 with a body is decrypted using VoltPaymentIntentType and, if
 * that yields a RecordResponse, passed to onSuccess; 401 goes to onUnauthorized; any other status
 * reports the server's parsed message or a fixed fallback.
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

class RecordResponseObserver22(private val callback: ResponseCallback): SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) = callback.onError("Request failed, Please try again")

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        val body = t.body() as BaseResponse?
        if (body != null && status == 201) {
            // A 201 whose decrypted data is not a RecordResponse reports the generic failure text,
            // not the body's message.
            when (val data = body.getDecryptData(VoltPaymentIntentType().type)) {
                is RecordResponse<*> -> {
                    callback.onSuccess(data)
                }
                else -> callback.onError("Request failed, Please try again")
            }
        } else if (status == 401) {
            callback.onUnauthorized()
        } else {
            // Reading and parsing the error body share one try, so either failure falls back to
            // the fixed text.
            val errResponse: ErrorResponse? = try {
                t.errorBody()?.string()?.let {
                    Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type)
                }
            } catch (e: Exception) { null }
            val errMessage = errResponse?.message ?: "Request failed, Please try again"
            callback.onError(errMessage)
        }
    }
}
