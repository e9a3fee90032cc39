/*
 * Handles a nullable response for a RequestRepository and reports to that repository's view,
 * returning at once when the response is null. A 200 with a body is decrypted with the
 * VoucherTransListType token and handed to onSuccess when it yields a RecordResponseList. A 401
 * calls onComplete, and other codes call onError with a parsed or fallback message.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import retrofit2.Response

class DataResponseFunction2(
    private val receiver: RequestRepository
) : Function1<Response<*>?, Unit> {
    override fun invoke(apiResponse: Response<*>?) {
        if (apiResponse == null) return
        val responseCode = apiResponse.code()
        val baseResponse = apiResponse.body() as BaseResponse?
        var message = "Request failed, Please try again"
        if (baseResponse != null && responseCode == 200) {
            val type = VoucherTransListType().type
            val response = baseResponse.getDecryptData(type)
            if (response is RecordResponseList<*>) {
                receiver.view?.onSuccess(response)
            } else {
                // A body that decrypts to anything else, including null, still ends in the
                // fallback error.
                receiver.view?.onError(message)
            }
        } else if (responseCode == 401) {
            receiver.view?.onComplete()
        } else {
            val errorResponse = apiResponse.errorBody()
            errorResponse?.let {
                val type = VoucherTransErrorType().type
                val jsonObject = try { Gson().fromJson<ErrorResponse>(it.string(), type) } catch (e: Exception) { null }
                receiver.view?.onError(jsonObject?.message ?: message)
            } ?: run {
                // Reached when the response has no error body, so no text can be parsed.
                receiver.view?.onError(message)
            }
        }
    }
}
