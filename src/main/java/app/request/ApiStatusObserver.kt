/*
 * Turns a single Retrofit response into one ResponseCallback call: a 201 with a body goes to
 * onSuccess, a 401 to onUnauthorized, and anything else, including a stream error, goes to onError
 * with a message.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import java.lang.reflect.Type

class ApiStatusObserver(
    val callback: ResponseCallback
) : SingleObserver<Response<*>> {
    override fun onSuccess(t: Response<*>) {
        val statusCode = t.code()
        // The cast needs the body to be a BaseResponse or null; a 200 with a body still takes the
        // error path, since only 201 counts.
        val data: BaseResponse? = t.body() as BaseResponse?
        if (data != null && statusCode == 201) {
            callback.onSuccess(data)
        } else {
            if (statusCode == 401) {
                callback.onUnauthorized()
            } else {
                val errorMessage = t.errorBody()?.let {
                    val type2: Type = ErrorResponseTypeTokenThree().type
                    // Reading the error body consumes it; malformed JSON or a missing message
                    // falls back to the default text.
                    val errorResponse2 = try {
                        Gson().fromJson<ErrorResponse>(it.string(), type2)
                    } catch (e: Exception) {
                        null
                    }

                    errorResponse2?.message ?: "Request failed, Please try again."
                } ?: "Request failed, Please try again."
                callback.onError(errorMessage)
            }

        }

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
