/*
 * Routes a Retrofit response from an RxJava Single to a ResponseCallback. A 200 with a body is
 * decrypted through getDecryptData, using FaqsListType's type. The result reaches onSuccess only
 * when it is a RecordResponseList. A 401 reports completion. Other codes report the error body's
 * message or a fallback, and stream errors use the fallback too.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response
import ef.ResponseCallback

/**
 * The callback is taken as a plain ResponseCallback, so no narrower presenter type is needed.
 */
class RecordListResponseObserver(private val callback: ResponseCallback) : SingleObserver<Response<*>> {

    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(response: Response<*>) {
        val responseCode = response.code()
        val baseResponse = response.body() as BaseResponse?
        when {
            baseResponse != null && responseCode == 200 -> {
                // Null or any non-RecordResponseList result is reported as an error, not passed
                // on.
                val decryptData: Any? = baseResponse.getDecryptData(FaqsListType().type)
                if (decryptData is RecordResponseList<*>) callback.onSuccess(decryptData)
                else callback.onError("Request failed, Please try again")
            }

            responseCode == 401 -> callback.onComplete()
            else -> {
                // Reading or parsing failures give null, which selects the fallback text.
                callback.onError(response.errorBody()?.let {
                    try { Gson().fromJson<ErrorResponse>(
                        it.string(), RecordListErrorType().type
                    )?.message } catch (e: Exception) { null }
                } ?: "Request failed, Please try again")
            }
        }
    }

    override fun onError(t: Throwable) = callback.onError("Request failed, Please try again")
}
