/*
 * Treats only a 201 with a non-null body as success and passes every other status, 401 included,
 * to onError with the server's parsed message or a fixed fallback.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callbacks.ResponseCallback
import disposable.Disposable
import reflect.TypeToken

class CreatedResponseObserver2(private val callback: ResponseCallback): SingleObserver<Response<*>> {

    /**
     * A transport failure reports the same text as an error body that cannot be parsed.
     */
    override fun onError(e: Throwable) = callback.onError("Unable to  process request.")
    override fun onSubscribe(d: Disposable) { }

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        val body = t.body() as BaseResponse?
        if (body != null && status == 201) {
            callback.onSuccess(body)
        } else {
            // Only the parse sits inside try, so bad JSON gives null and the fallback.
            val errResponse: ErrorResponse? = t.errorBody()?.string()?.let {
                try { Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type) } catch (e: Exception) { null }
            }
            val errMessage = errResponse?.message ?: "Unable to  process request."
            callback.onError(errMessage)
        }
    }
}
