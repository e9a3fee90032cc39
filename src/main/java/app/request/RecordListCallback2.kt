/*
 * Decodes the reply to an inquiry-list request for a RecordListCallback. Status 200 with a body is
 * decoded into a RecordResponseList of InquiryModel and handed whole to onSuccess. Status 401
 * calls onComplete, other statuses call onError with the error body's message, and transport
 * errors get a fixed text.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import app.presenter.RecordListCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.InquiryModel

internal class RecordListCallback2(callback: RecordListCallback) : SingleObserver<Any> {

    private val callback: ResponseCallback = callback
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Any) {
        val response = t as rp.b0_2<*>
        val code = response.code()
        val result = response.body() as BaseResponse?
        if (result != null && code == 200) {
            val type = object : TypeToken<RecordResponseList<InquiryModel?>?>() {}.type
            val data = result.getDecryptData(type)
            // The element type is erased and not rechecked, so any RecordResponseList result is
            // accepted and anything else becomes an error.
            if (data is RecordResponseList<*>) {
                callback.onSuccess(data)
            } else {
                callback.onError("Request failed, Please try again")
            }
        } else {
            // A 200 with a null body is not 401, so it reaches the error-body path.
            if (code == 401) {
                callback.onComplete()
            } else {
                val jobj = response.errorBody()?.string() ?: ""
                val errorResponse = try { Gson().fromJson<ErrorResponse>(
                    jobj,
                    object : TypeToken<ErrorResponse?>() {}.type
                ) } catch (e: Exception) { null }
                // The fallback texts here end with a period, while the transport-failure text in
                // onError does not.
                val errorMsg: String = if (errorResponse != null) {
                    errorResponse.message ?: "Request failed, Please try again."

                } else {
                    "Request failed, Please try again."
                }
                callback.onError(errorMsg)
            }
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
