/*
 * Handles the reply to a gift card detail request for a GiftCardDetailCallback presenter. A 200
 * reply with a body is decrypted into RecordResponse<InstantGiftCardModel>, and its records, not
 * the whole response, go to onSuccess. Status 401 calls onComplete. Other statuses, and any
 * Throwable, call onError with a parsed or default message.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import app.presenter.GiftCardDetailCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.model.InstantGiftCard

class RecordResponseCallback (
    presenter: GiftCardDetailCallback
) :
    SingleObserver<Any> {


    private val listener: ResponseCallback = presenter

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.code()
        val baseResponse = result.body() as BaseResponse?
        if (baseResponse != null && code == 200) {

            val type = object : TypeToken<RecordResponse<InstantGiftCardModel>>() {}.type
            val infoResponse = baseResponse.getDecryptData(type)
            // Only the RecordResponse class is checked at run time, so records may hold whatever
            // getDecryptData produced.
            if (infoResponse is RecordResponse<*>) {
                // When records is null, none of the listener's methods is called for this reply.
                infoResponse.records?.let { listener.onSuccess(it) }
            }
            else {
                listener.onError("Request failed, Please try again")
            }
        } else if (code == 401) {
            // A 401 ends in onComplete without any message.
            listener.onComplete()
        } else {
            var message =  "Request failed, Please try again"
            result.errorBody()?.let { responseBody ->
                val type = object : TypeToken<ErrorResponse>() {}.type
                // If the error body yields an ErrorResponse with a non-null message, that message
                // replaces the default; any exception keeps the default.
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
