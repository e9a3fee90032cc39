/*
 * Handles one network result for a GiftBuyCallback and forwards only the message text on success.
 * A 201 with a body sends its message, or an empty string if the message is absent, and a 401
 * calls onUnauthorized. Other statuses send the server's parsed error message or a fixed retry
 * text, and an error signalled to onError sends that same text.
 */
package app.request

import app.presenter.GiftBuyCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import java.net.HttpURLConnection
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callback.ResponseCallback
import disposable.Disposable

internal class MessageObserver(callback: GiftBuyCallback) : SingleObserver<Any> {
    private val callback: ResponseCallback = callback

    override fun onSuccess(o: Any) {
        val response = o as Response<*>
        val code = response.code()
        val baseResponse = response.body() as BaseResponse?
        val callback = this.callback
        if (baseResponse != null && code == 201) {
            // A null message becomes an empty string, so onSuccess never receives null.
            var message = baseResponse.message ?: ""
            callback.onSuccess(message)


        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            callback.onUnauthorized()
        } else {

            var errorMessage: String?
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // Only the ErrorResponse type is taken from this token.
                val errorTypeToken = LoginErrorTypeToken()
                var errorResponse = try {
                    // Only JsonSyntaxException is caught here. Other exceptions, such as an I/O
                    // failure while reading the body, are not caught and leave onSuccess.
                    Gson().fromJson<ErrorResponse>(errorBody.string(), errorTypeToken.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
                if (errorResponse != null) {
                    errorMessage = errorResponse.message
                    if (errorMessage == null) {
                        errorMessage = "Request failed, Please try again"
                    }
                } else {
                    errorMessage = "Request failed, Please try again"
                }
            } else {
                errorMessage = "Request failed, Please try again"
            }
            callback.onError(errorMessage)

        }
    }

    override fun onSubscribe(d: Disposable) {}
    override fun onError(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
