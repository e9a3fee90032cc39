/*
 * Decodes a single-record response for ResponseCallback. A 200 with a body goes through
 * getDecryptData with ClientSecretRecordToken's type, and only a RecordResponse result reaches
 * onSuccess. A 401 goes to onUnauthorized. Other statuses read the message from the error body
 * with ProfileErrorToken's type and fall back to the fixed text, which also covers undecodable 200
 * bodies and stream errors.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ef.ResponseCallback
import ih.Disposable

class RecordResponseObserver4(private val callback: ResponseCallback) :
    SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Response<BaseResponse>) {
        var message: String? = null
        val statusCode = response.raw().code
        val baseResponse = response.body() as BaseResponse?
        if (baseResponse != null && statusCode == 200) {
            val typeToken  = ClientSecretRecordToken()
            val data = baseResponse.getDecryptData(typeToken.type)
            // Any other decoded type, or null, is reported as the fixed failure message instead of
            // being cast.
            if (data is RecordResponse<*>){
                callback.onSuccess(data)
                return
            }else{
                message = "Request failed, Please try again"
            }
        } else if (statusCode == 401) {
            callback.onUnauthorized()
            return
        } else {
            // Any status other than 200 or 401 arrives here, including 201, as does a 200 whose
            // body is null.
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val typeToken = ProfileErrorToken()
                // Reading or parsing failures turn into null, so the fallback text is what gets
                // reported.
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
