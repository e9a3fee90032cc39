/*
 * Routes a Retrofit response from an RxJava Single to a ResponseCallback. Only a 201 with a body
 * counts as success. Its decrypted payload, read with PurchaseMessageResponseType, must be a
 * RecordResponse with non-null records. Only those records, not the wrapper, reach onSuccess. A
 * 401 reports completion. Other failures report the error body's message or a fallback.
 */
package app.request

import app.presenter.PurchaseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response
import ef.ResponseCallback

class RecordsResponseObserver(callback: PurchaseCallback) : SingleObserver<Response<*>> {
    /**
     * PurchaseCallback must be a ResponseCallback subtype for this assignment to compile.
     */
    private val callback: ResponseCallback = callback

    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(response: Response<*>) {
        val statusCode = response.code()
        val baseResponse = response.body() as BaseResponse?
        when {
            baseResponse != null && statusCode == 201 -> {
                val decryptData: Any? = baseResponse.getDecryptData(PurchaseMessageResponseType().type)
                // The as? cast means a non-RecordResponse result and null records both end in
                // onError.
                val records = (decryptData as? RecordResponse<*>)?.records
                if (records != null) callback.onSuccess(records)
                else callback.onError("Request failed, Please try again")
            }

            statusCode == 401 -> callback.onComplete()
            else -> {
                // The message is read with RecordErrorType; any exception yields null and the
                // fallback.
                callback.onError(response.errorBody()?.let {
                    try { Gson().fromJson<ErrorResponse>(
                        it.string(), RecordErrorType().type
                    )?.message } catch (e: Exception) { null }
                } ?: "Request failed, Please try again")
            }
        }
    }

    override fun onError(t: Throwable) = callback.onError("Request failed, Please try again")
}
