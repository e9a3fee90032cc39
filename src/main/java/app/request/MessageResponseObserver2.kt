/*
 * Reduces a response to the server's message string for BaseResponseCallback2. HTTP 201 with a
 * body yields its message. A 401 goes to onUnauthorized. Other outcomes report the error body's
 * message when it parses, or else the fixed fallback, and stream errors always report the
 * fallback.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import app.presenter.BaseResponseCallback2
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

internal class MessageResponseObserver2(private val callback: BaseResponseCallback2) :
    SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Response<BaseResponse>) {
        var message: String? = null
        val statusCode = response.raw().code
        val baseResponse = response.body() as BaseResponse?
        if (baseResponse != null && statusCode == 201) {
            // An empty string is passed when the body has no message, so onSuccess never receives
            // null.
            callback.onSuccess(baseResponse.message ?: "")
            return
        } else if (statusCode == 401) {
            callback.onUnauthorized()
            return
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val typeToken= ErrorResponseType1()
                // Exceptions from reading or parsing become null, which keeps the fallback as the
                // message.
                val error = try { Gson().fromJson<ErrorResponse?>(
                    errorBody.string(),
                    typeToken.type
                ) } catch (e: Exception) { null }
                message = error?.message ?: "Request failed, Please try again"
            } else {
                message = "Request failed, Please try again"
            }
        }
        callback.onError(message ?: "Request failed, Please try again")
    }

    override fun onError(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
