/*
 * Routes one emitted response to a ResponseCallback, passing only the message text on success. A
 * non-null body with code 201 succeeds and 401 goes to onUnauthorized. Anything else sends the
 * error body's message, or a fixed text, to onError.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.google.gson.reflect.TypeToken
import ef.ResponseCallback
import rp.b0_2

class InquiryMessageObserver(private val callback: ResponseCallback): SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.code()

        (response.body() as BaseResponse?).let {
            if (it != null && code == 201) {
                // A null message is sent as an empty string, so onSuccess always receives a
                // String.
                callback.onSuccess(it.message ?: "")
                return
            }
        }

        if (code == 401) {
            callback.onUnauthorized()
            return
        }

        val errorMessage = response.errorBody()?.let {
            val gson = Gson()
            val type = object : TypeToken<ErrorResponse>() {}.type
            val errorRespone: ErrorResponse? = try { gson.fromJson(it.string(), type) } catch (e: Exception) { null }

            if (errorRespone != null) {
                // These fallbacks end with a period, while the upstream-error text in onError does
                // not.
                errorRespone.message ?: "Request failed, Please try again."
            } else {
                "Request failed, Please try again."
            }
        }?: "Request failed, Please try again."

        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
