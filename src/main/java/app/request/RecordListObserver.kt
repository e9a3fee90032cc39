/*
 * Decodes a list response for RecordListCallback2. A 200 with a body is run through getDecryptData
 * with SurveyTaskListToken's type, and only a RecordResponseList result reaches onSuccess. A 401
 * goes to onUnauthorized. Other statuses read the message from the error body using
 * VerifyErrorToken's type and fall back to the fixed text, which also covers 200 bodies that
 * cannot be decoded, and stream errors.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import app.presenter.RecordListCallback2
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

internal class RecordListObserver(private val callback: RecordListCallback2) :
    SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Response<BaseResponse>) {
        var message: String? = null
        val statusCode = response.raw().code
        val baseResponse = response.body() as BaseResponse?
        if (baseResponse != null && statusCode == 200) {
            val typeToken  = SurveyTaskListToken()
            val data = baseResponse.getDecryptData(typeToken.type)
            // A decoded value of any other type, or null, sends the fixed message to onError
            // instead of throwing.
            if (data is RecordResponseList<*>){
                callback.onSuccess(data)
                return
            }else{
                message = "Request failed, Please try again"
            }
        } else if (statusCode == 401) {
            callback.onUnauthorized()
            return
        } else {
            // Any status other than 200 or 401 lands here, 201 included, as does a 200 with a null
            // body.
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val typeToken = VerifyErrorToken()
                // Any exception from reading or parsing the error body gives null and so the
                // fallback text.
                val error = try { Gson().fromJson<ErrorResponse?>(
                    errorBody.string(),
                    typeToken.type
                ) } catch (e: Exception) { null }
                message = error?.message ?: "Request failed, Please try again"
            } else {
                message = "Request failed, Please try again"
            }
        }
        callback.onError(message ?: "Request failed, Please try again")
    }

    override fun onError(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
