/*
 * Decrypts a 200 response body into a RecordResponse and passes its records to ResponseCallback. A
 * 401 goes to onUnauthorized, and other failures go to onError with a message parsed from the
 * error body when possible.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import java.lang.reflect.Type

class RecordResponseObserver2(
    val callback: ResponseCallback
) : SingleObserver<Response<*>> {
    override fun onSuccess(t: Response<*>) {
        val statusCode = t.code()
        val data: BaseResponse? = t.body() as BaseResponse?
        if (data != null && statusCode == 200) {
            val type: Type = ReferStatusRecordType().type
            val userData: Any? = data.getDecryptData(type)
            // If the decrypted value is a RecordResponse whose records are null, neither onSuccess
            // nor onError is called, so the caller hears nothing.
            if (userData is RecordResponse<*>) {
                val record = userData.records
                if (record != null) {
                    callback.onSuccess(record)
                }
            } else {
                callback.onError("Request failed, Please try again")
            }
        } else {
            if (statusCode == 401) {
                callback.onUnauthorized()
            } else {
                // Reading the error body consumes it; bad JSON or a null message yields the
                // default text.
                val errorMessage = t.errorBody()?.let {
                    val type2: Type = ErrorResponseTypeTokenTwo().type
                    val errorResponse2 = try { Gson().fromJson<ErrorResponse>(it.string(), type2) } catch (e: Exception) { null }

                    errorResponse2?.message ?: "Request failed, Please try again"
                } ?: "Request failed, Please try again"
                callback.onError(errorMessage)
            }

        }

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
