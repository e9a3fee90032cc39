/*
 * Maps a Retrofit response to one ResponseCallback call: onSuccess for a 201 with a body,
 * otherwise onError with a message.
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

class BaseResponseObserver(
    val callback: ResponseCallback
) : SingleObserver<Response<*>> {
    override fun onSuccess(t: Response<*>) {
        val statusCode = t.code()
        // A 200 or a 401 lands in the error branch too; this observer has no unauthorized path.
        val data: BaseResponse? = t.body() as BaseResponse?
        if (data != null && statusCode == 201) {
            callback.onSuccess(data)
        } else {
            // The message comes from the ErrorResponse parsed out of the error body; a missing
            // body, bad JSON or a null message gives the default text.
            val errorMessage = t.errorBody()?.let {
                val type2: Type = ErrorResponseTypeToken().type
                val errorResponse2 = try {
                    Gson().fromJson<ErrorResponse>(it.string(), type2)
                } catch (e: Exception) {
                    null
                }

                errorResponse2?.message ?: "Unable to  process request."
            } ?: "Unable to  process request."
            callback.onError(errorMessage)
        }

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Unable to  process request.")
    }
}
