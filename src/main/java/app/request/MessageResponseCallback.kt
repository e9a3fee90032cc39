/*
 * Turns a request's reply into calls on a MessageCallback presenter, which is used through its
 * ResponseCallback interface. A reply with status 201 and a body sends the body's message to
 * onSuccess, and status 401 calls onComplete. Every other reply, and any Throwable, goes to
 * onError, carrying the parsed ErrorResponse message when the error body yields one.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import app.presenter.MessageCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class MessageResponseCallback (
    presenter: MessageCallback
) :
    SingleObserver<Any> {


    private val listener: ResponseCallback = presenter

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.code()
        val baseResponse = result.body() as BaseResponse?
        if (baseResponse != null && code == 201) {
            listener.onSuccess(baseResponse.message ?: "")
        } else if (code == 401) {
            listener.onComplete()
        } else {
            var message =  "Request failed, Please try again"
            result.errorBody()?.let { responseBody ->
                val type = object : TypeToken<ErrorResponse>() {}.type
                // A parse failure becomes null inside the try, so a malformed error body keeps the
                // default text instead of throwing.
                message = try { Gson().fromJson<ErrorResponse>(responseBody.string(),type) } catch (e: Exception) { null }
                    ?.message ?: message
            }
            listener.onError(message)
        }
    }

    override fun onError(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
