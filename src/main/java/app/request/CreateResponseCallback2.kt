package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import ef.ResponseCallback
import gh.ResponseObserver
import ih.Disposable
import rp.ApiResponse

/**
 * Only status 201 with a body counts as success, so a 200 goes down the error branch.
 */
class CreateResponseCallback2(private val listener: ResponseCallback) : ResponseObserver {
    override fun onNext(apiResponse: ApiResponse) {
        val responseCode = apiResponse.response.code
        val baseResponse = apiResponse.body
        if (baseResponse != null && responseCode == 201) {
            // A body without a message still reports success, with an empty string.
            listener.onSuccess(baseResponse.message ?: "")
        } else if (responseCode == 401) {
            listener.onUnauthorized()
        } else {
            val errorResponse = apiResponse.errorBody
            var message = "Request failed, Please try again"
            errorResponse?.let {
                val type = CreateErrorResponseType().type
                val jsonObject = Gson().fromJson<ErrorResponse>(it.string(), type)
                message = jsonObject?.message ?: message
            }
            listener.onError(message)
        }
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        // Stream failures never pass on the throwable's text, only the generic message.
        listener.onError("Request failed, Please try again")
    }
}
