/*
 * Handles a create request's response for ResponseCallback. Success needs HTTP 201 and a body, and
 * the body's decoded data must be a RecordResponse before it reaches onSuccess. A 401 goes to
 * onUnauthorized. Other statuses try to read the server's message from the error body. Every
 * remaining failure reports the fixed fallback text, including a 201 whose data does not decode as
 * a RecordResponse.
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

class CreateRecordObserver(private val callback: ResponseCallback) :
    SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Response<BaseResponse>) {
        var message: String? = null
        val statusCode = response.raw().code
        val baseResponse = response.body() as BaseResponse?
        if (baseResponse != null && statusCode == 201) {
            val typeToken = CreatedRecordToken()
            val data = baseResponse.getDecryptData(typeToken.type)
            // Decoded data of any other type, null included, is treated as failure and reported
            // through onError.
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
            // A 200 also lands here, because success requires exactly 201, and so does a 201 with
            // a null body.
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val typeToken = CouponErrorToken()
                // Any exception from reading or parsing the error body yields null, which leaves
                // the fallback as the message.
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
