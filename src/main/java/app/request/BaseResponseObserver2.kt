/*
 * Maps one HTTP response carrying a BaseResponse onto ReviewListCallback. A 200 with a body is
 * passed on raw, without decoding, and a 401 goes to onUnauthorized. Any other outcome reports the
 * server's error message when the error body parses, or else the fixed fallback text. Stream
 * errors always report the fallback.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import app.presenter.ReviewListCallback
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

class BaseResponseObserver2(private val callback: ReviewListCallback) :
    SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Response<BaseResponse>) {
        var message: String? = null
        val statusCode = response.raw().code
        val baseResponse = response.body()
        // A 200 with a null body is not a success here: it falls to the error branch, where a
        // missing error body gives the fallback message.
        if (baseResponse != null && statusCode == 200) {
            callback.onSuccess(baseResponse)
            return
        } else if (statusCode == 401) {
            callback.onUnauthorized()
            return
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val typeToken= ErrorResponseType23()
                // Reading or parsing the error body can throw, for example on text that is not
                // JSON; any exception becomes null, so the fallback message is used.
                val error = try {
                    Gson().fromJson<ErrorResponse?>(
                        errorBody.string(),
                        typeToken.type
                    )
                } catch (e: Exception) {
                    null
                }
                message = error?.message ?: "Request failed, Please try again"
            } else {
                message = "Request failed, Please try again"
            }
        }
        // Every branch that gets here has already set message, so the elvis fallback only guards
        // the nullable declaration.
        callback.onError(message ?: "Request failed, Please try again")
    }

    override fun onError(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
