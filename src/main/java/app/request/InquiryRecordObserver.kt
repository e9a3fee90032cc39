/*
 * Routes one emitted response to a ResponseCallback after decoding a 200 body into a
 * RecordResponse of ReferModel. The whole decoded RecordResponse goes to onSuccess, and a body
 * that decodes to anything else becomes an error. Code 401 goes to onUnauthorized, and other
 * failures report the error body's message or a fixed text.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.google.gson.reflect.TypeToken
import ef.ResponseCallback
import rp.b0_2

class InquiryRecordObserver(private val callback: ResponseCallback): SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.code()

        (response.body() as BaseResponse?).let {
            // Success here is 200, unlike the 201 checks in the message observers.
            if (it != null && code == 200) {
                val cls = object : TypeToken<RecordResponse<ReferModel?>>() {}.type
                val data =  it.getDecryptData(cls)

                if (data is RecordResponse<*>) {
                    callback.onSuccess(data)
                } else {
                    callback.onError("Request failed, Please try again")
                }
                // Returning after either outcome keeps a 200 body from reaching the 401 and
                // error-body steps.
                return
            }
        }

        if (code == 401)
            return callback.onUnauthorized()

        val errorMessage = response.errorBody()?.let {
            val gson = Gson()
            val type = object : TypeToken<ErrorResponse>() {}.type
            val errorRespone: ErrorResponse? = try { gson.fromJson(it.string(), type) } catch (e: Exception) { null }
            // Example: an error body whose JSON has no message field gives a null message, so the
            // fixed text is sent.
            errorRespone?.message ?: "Request failed, Please try again"
        }?: "Request failed, Please try again"

        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
