/*
 * Handles the reply to a spin request for a SpinCallback presenter, which is used through
 * ResponseCallback. A 200 reply with a body is decrypted by getDecryptData into a SpinResponse and
 * passed to onSuccess. A 401 calls onComplete. Any other status, an undecryptable body, or a
 * Throwable leads to onError.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import app.presenter.SpinCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.spin.SpinResponse

class SpinResponseCallback(
    presenter: SpinCallback
) :
    SingleObserver<Any> {

    private val listener: ResponseCallback = presenter

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.code()
        val baseResponse = result.body() as BaseResponse?
        if (baseResponse != null && code == 200) {

            val type = object : TypeToken<SpinResponse>() {}.type
            val spinResponse = baseResponse.getDecryptData(type)
            // If decryption yields null or another type, the listener gets the generic message
            // instead.
            if (spinResponse is SpinResponse) {
                listener.onSuccess(spinResponse)
            }
            else {
                listener.onError("Request failed, Please try again")
            }
        } else if (code == 401) {
            // A 401 is reported through onComplete, carrying no message.
            listener.onComplete()
        } else {
            var message =  "Request failed, Please try again"
            result.errorBody()?.let { responseBody ->
                val type = object : TypeToken<ErrorResponse>() {}.type
                // A malformed or message-less error body leaves the default text.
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
