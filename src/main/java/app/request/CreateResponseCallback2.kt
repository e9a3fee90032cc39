/*
 * Feeds a Retrofit result to a ResponseCallback. A 201 with a body hands over only the body's
 * message, as an empty string when that is null, and a 401 calls onUnauthorized. Every other
 * outcome calls onError with the error body's parsed message or the fixed fallback.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ef.ResponseCallback
import ih.Disposable

class CreateResponseCallback2(private val listener: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSuccess(apiResponse: Response<*>) {
        val responseCode = apiResponse.code()
        val baseResponse = apiResponse.body() as BaseResponse?
        if (baseResponse != null && responseCode == 201) {
            listener.onSuccess(baseResponse.message ?: "")
        } else if (responseCode == 401) {
            listener.onUnauthorized()
        } else {
            val errorResponse = apiResponse.errorBody()
            var message = "Request failed, Please try again"
            errorResponse?.let {
                val type = CreateErrorResponseType().type
                // Malformed or non-JSON error bodies throw inside fromJson and are caught here,
                // which leaves the fallback text in place.
                val jsonObject = try { Gson().fromJson<ErrorResponse>(it.string(), type) } catch (e: Exception) { null }
                message = jsonObject?.message ?: message
            }
            // A body-less 201 also lands here, since the success branch needs both conditions.
            listener.onError(message)
        }
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
