/*
 * Handles replies to a create request, where success means status 201 with a body; the whole
 * BaseResponse goes to onSuccess without decoding. Status 401 calls onComplete. Other statuses
 * call onError with the error body's message or a fixed text, and transport failures get the fixed
 * text.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import app.presenter.ReviewCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class CreatedResponseCallback(callback: ReviewCallback) : SingleObserver<Any> {
    private val callback: ResponseCallback = callback
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Any) {
        val response = t as rp.b0_2<*>
        val code = response.code()
        val result = response.body() as BaseResponse?
        if (result != null && code == 201) {
            callback.onSuccess(result)
        } else {
            if (code == 401) {
                callback.onComplete()
            } else {
                val jobj = response.errorBody()?.string() ?: ""
                // Unparseable error JSON is caught and yields the fixed message.
                val errorResponse = try { Gson().fromJson<ErrorResponse>(
                    jobj,
                    object : TypeToken<ErrorResponse>() {}.type
                ) } catch (e: Exception) { null }
                val msg = if (errorResponse != null) {
                    errorResponse.message ?: "Request failed, Please try again"
                } else {
                    "Request failed, Please try again"
                }
                callback.onError(msg)
            }
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
