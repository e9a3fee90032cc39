/*
 * Maps a request's reply onto a GiftPurchaseCallback presenter, which is held as a
 * ResponseCallback. Status 201 with a non-null body passes the body's message, or an empty string
 * when it is null, to onSuccess. Status 401 calls onComplete. Any other status, and any Throwable,
 * calls onError.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import app.presenter.GiftPurchaseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class MessageResponseCallbackAlt(
    presenter: GiftPurchaseCallback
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
                // When the error body parses and holds a message, that message is used; a parse
                // exception or a null message leaves the default.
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
