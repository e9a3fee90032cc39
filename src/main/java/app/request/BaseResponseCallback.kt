/*
 * Turns the single result of a Retrofit call into calls on a ResponseCallback. A 201 with a
 * non-null body passes that raw body to onSuccess, and a 401 calls onUnauthorized. Any other
 * outcome ends in one onError call, whose message is read from the error body as ErrorResponse
 * JSON when that parses and is otherwise a fixed fallback text.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ef.ResponseCallback
import ih.Disposable

class BaseResponseCallback(private val listener: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSuccess(apiResponse: Response<*>) {
        val responseCode = apiResponse.code()
        val baseResponse = apiResponse.body()
        // A 200 with a body falls to the error branch here, because only 201 counts as success.
        if (baseResponse != null && responseCode == 201) {
            listener.onSuccess(baseResponse)
        } else if (responseCode == 401) {
            listener.onUnauthorized()
        } else {
            val errorResponse = apiResponse.errorBody()
            var message = "Request failed, Please try again."
            errorResponse?.let {
                val type = ErrorResponseType6().type
                val jsonObject = try {
                    Gson().fromJson<ErrorResponse>(it.string(), type)
                } catch (e: Exception) {
                    null
                }
                message = jsonObject?.message ?: message
            }
            listener.onError(message)
        }
    }

    override fun onSubscribe(d: Disposable) {}

    /**
     * A transport failure gets a fallback text with no trailing period, unlike the one above.
     */
    override fun onError(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
