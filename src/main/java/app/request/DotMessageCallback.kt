/*
 * Passes a Retrofit result to a ResponseCallback. A 201 with a body sends the body's message, or
 * an empty string, to onSuccess, and a 401 calls onUnauthorized. Other codes call onError with the
 * parsed error message. The fallback used for status errors ends with a period, but the one sent
 * on transport failure does not.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ef.ResponseCallback
import ih.Disposable

class DotMessageCallback(private val listener: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSuccess(apiResponse: Response<*>) {
        val responseCode = apiResponse.code()
        val baseResponse = apiResponse.body() as BaseResponse?
        if (baseResponse != null && responseCode == 201) {
            listener.onSuccess(baseResponse.message ?: "")
        } else if (responseCode == 401) {
            listener.onUnauthorized()
        } else {
            val errorResponse = apiResponse.errorBody()
            var message = "Request failed, Please try again."
            errorResponse?.let {
                val type = DotMessageErrorResponseType().type
                // A parse failure yields null, so the period-ended fallback stays as the message.
                val jsonObject = try { Gson().fromJson<ErrorResponse>(it.string(), type) } catch (e: Exception) { null }
                message = jsonObject?.message ?: message
            }
            listener.onError(message)
        }
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
