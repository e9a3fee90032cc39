/*
 * Routes a Retrofit response from an RxJava Single to a ResponseCallback. A 200 with a body is
 * decrypted using PartnerNameResponseType's type. The result goes to onSuccess only when it is a
 * RecordResponse. A 401 reports completion. Other codes report the error body's message, read with
 * SingleRecordErrorType, or a fallback. Stream errors also use the fallback.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response
import ef.ResponseCallback

class RecordResponseObserver(private val callback: ResponseCallback) : SingleObserver<Response<*>> {

    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(response: Response<*>) {
        val statusCode = response.code()
        val baseResponse = response.body() as BaseResponse?
        when {
            baseResponse != null && statusCode == 200 -> {
                val decryptData: Any? = baseResponse.getDecryptData(PartnerNameResponseType().type)
                // A null result or any other type is sent to onError instead.
                if (decryptData is RecordResponse<*>) callback.onSuccess(decryptData)
                else callback.onError("Request failed, Please try again")
            }
            statusCode == 401 -> callback.onComplete()

            else -> {
                // Exceptions while reading or parsing the error body become null, which selects
                // the fallback message.
                callback.onError(response.errorBody()?.let {
                    try { Gson().fromJson<ErrorResponse>(
                        it.string(), SingleRecordErrorType().type
                    )?.message } catch (e: Exception) { null }
                } ?: "Request failed, Please try again")
            }
        }
    }

    override fun onError(t: Throwable) = callback.onError("Request failed, Please try again")
}
