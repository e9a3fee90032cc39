package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.business.BusinessData
import ef.BusinessCallback
import gh.ResponseObserver
import ih.Disposable
import rp.ApiResponse

/**
 * Success needs status 200, a body and decoded BusinessData. Its records and pagination reach the
 * listener as separate arguments.
 */
class BusinessDataCallback(private val listener: BusinessCallback) : ResponseObserver {
    override fun onNext(apiResponse: ApiResponse) {
        var message = "Request failed, Please try again"
        val userResponseCode = apiResponse.response.code
        val baseResponse = apiResponse.body
        if (baseResponse != null && userResponseCode == 200) {
            val type = BusinessDataType().type
            val data = baseResponse.getDecryptData<Any>(type)
            // Decoded data of another shape falls through to onError with the generic message.
            if (data is BusinessData) {
                listener.onSuccess(data.records, data.pagination)
                // This return, and the one after onUnauthorized, stop the final onError from also
                // firing.
                return
            }
        } else if (userResponseCode == 401) {
            listener.onUnauthorized()
            return
        } else {
            val errorResponse = apiResponse.errorBody
            errorResponse?.let {
                val type = ErrorResponseTypeB3().type
                val jsonObject = Gson().fromJson<ErrorResponse>(it.string(), type)
                message = jsonObject?.message ?: message
            }
        }
        // Reached on the error branch and when 200 data fails to decode as BusinessData.
        listener.onError(message)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
