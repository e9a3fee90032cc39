/*
 * Maps a Retrofit response onto a BusinessCallback. A 200 with a body is decrypted into
 * BusinessData through the BaseResponse, and its records and pagination go to onSuccess, while a
 * 401 calls onCancel. Every other path reaches the single onError call at the end, with a message
 * parsed from the error body or the fallback text. That includes a 200 whose decrypted data is not
 * BusinessData.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.business.BusinessData
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ef.BusinessCallback
import ih.Disposable

class BusinessDataCallback(private val listener: BusinessCallback) : SingleObserver<Response<*>> {
    override fun onSuccess(apiResponse: Response<*>) {
        // Declared before the branches because the shared onError at the end reads it on every
        // path that does not return.
        var message = "Request failed, Please try again"
        val userResponseCode = apiResponse.code()
        val baseResponse = apiResponse.body() as BaseResponse?
        if (baseResponse != null && userResponseCode == 200) {
            val type = BusinessDataType().type
            val data = baseResponse.getDecryptData(type)
            if (data is BusinessData) {
                listener.onSuccess(data.records, data.pagination)
                // The early return stops the trailing onError from also firing after a success.
                return
            }
        } else if (userResponseCode == 401) {
            listener.onCancel()
            return
        } else {
            val errorResponse = apiResponse.errorBody()
            errorResponse?.let {
                val type = ErrorResponseTypeB3().type
                val jsonObject = try {
                    Gson().fromJson<ErrorResponse>(it.string(), type)
                } catch (e: Exception) {
                    null
                }
                message = jsonObject?.message ?: message
            }
        }
        listener.onError(message)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
