/*
 * Reports the reply to a claim-offer request. Status 201 with a body passes the body's message
 * text to onSuccess, or an empty string when that message is null. Status 401 calls onComplete.
 * Other statuses call onError with the error body's message or a fixed text.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import app.presenter.ClaimOfferCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class MessageCallback(callback: ClaimOfferCallback) : SingleObserver<Any> {
    private val callback: ResponseCallback = callback
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Any) {
        val response = t as rp.b0_2<*>
        val code = response.code()
        val result = response.body() as BaseResponse?
        if (result != null && code == 201) {
            val message = result.message ?: ""
            callback.onSuccess(message)
        } else {
            if (code == 401) {
                callback.onComplete()
            } else {
                val jobj = response.errorBody()?.string() ?: ""
                // ErrorResponseType4 supplies the Gson target type. Only JsonSyntaxException is
                // caught, so other exceptions from fromJson propagate out of onSuccess.
                val errorResponse: ErrorResponse? = try {
                    Gson().fromJson<ErrorResponse>(
                        jobj,
                        ErrorResponseType4().type
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
                val errorMsg: String = if (errorResponse != null) {
                    errorResponse.message ?: "Request failed, Please try again"
                } else {
                    "Request failed, Please try again"
                }

                callback.onError(errorMsg)
            }
        }

    }

    /**
     * Transport failures skip the status logic and get the fixed text.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")

    }
}
