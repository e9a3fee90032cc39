/*
 * Routes a finished request by status: a non-null body with 201 reaches onSuccess, 401 reaches
 * onUnauthorized, and anything else reaches onError with the server's parsed message or a fixed
 * fallback.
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

class CreatedOrUnauthorizedObserver(private val callback: ResponseCallback): SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) { }
    override fun onError(e: Throwable) = callback.onError("Request failed, Please try again")

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        // A 200, or a 201 with a null body, lands in the error branch rather than success.
        val body = t.body() as BaseResponse?
        if (body != null && status == 201) {
            callback.onSuccess(body)
        } else if (status == 401) {
            callback.onUnauthorized()
        } else {
            // Only the Gson parse is guarded, so malformed JSON becomes null and yields the
            // fallback text.
            val errResponse: ErrorResponse? = t.errorBody()?.string()?.let {
                try { Gson().fromJson<ErrorResponse?>(it, object : TypeToken<ErrorResponse>(){}.type) } catch (e: Exception) { null }
            }
            val errMessage = errResponse?.message ?: "Request failed, Please try again."
            callback.onError(errMessage)
        }
    }
}
