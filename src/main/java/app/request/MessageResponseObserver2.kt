package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import app.presenter.BaseResponseCallback
import gh.ResponseObserver
import ih.Disposable
import rp.ApiResponse

class MessageResponseObserver2(private val callback: BaseResponseCallback) :
    ResponseObserver<ApiResponse<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: ApiResponse<BaseResponse>) {
        var message: String? = null
        val statusCode = response.raw().code
        val baseResponse = response.data
        // Success requires 201 and a body; a null message is sent as an empty string, never null.
        if (baseResponse != null && statusCode == 201) {
            callback.onSuccess(baseResponse.message ?: "")
            return
        } else if (statusCode == 401) {
            callback.onUnauthorized()
            return
        } else {
            val errorBody = response.errorBody
            if (errorBody != null) {
                val typeToken= ErrorResponseType1()
                val error = Gson().fromJson<ErrorResponse?>(
                    errorBody.toJson(),
                    typeToken.type
                )
                // An error body without a message falls back to the generic text.
                message = error?.message ?: "Request failed, Please try again"
            } else {
                message = "Request failed, Please try again"
            }
        }
        callback.onError(message ?: "Request failed, Please try again")
    }

    /**
     * Stream errors discard the throwable and report generic text.
     */
    override fun onError(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
