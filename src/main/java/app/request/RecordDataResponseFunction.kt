/*
 * Reports a nullable Retrofit response to the callback of an OffersRepository, doing nothing when
 * the response is null. A 200 with a body is decrypted with BusinessGiftTransListType, and a
 * RecordResponseList result goes to onSuccess while anything else gets the fallback error. A 401
 * calls onComplete. Other codes call onError with the message parsed from the error body, or with
 * the fallback when no body exists or parsing fails.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import retrofit2.Response

class RecordDataResponseFunction(
    private val receiver: OffersRepository,
) : Function1<Response<*>?, Unit> {
    override fun invoke(apiResponse: Response<*>?) {
        apiResponse?.let {
            val responseCode = it.code()
            val baseResponse = it.body() as BaseResponse?
            var message = "Request failed, Please try again"
            if (baseResponse != null && responseCode == 200) {
                val type = BusinessGiftTransListType().type
                val response = baseResponse.getDecryptData(type)
                if (response is RecordResponseList<*>) {
                    receiver.callback?.onSuccess(response)
                } else {
                    receiver.callback?.onError(message)
                }
            } else if (responseCode == 401) {
                receiver.callback?.onComplete()
            } else {
                val errorResponse = it.errorBody()
                // Inside this block `it` is the ResponseBody, shadowing the outer response, so the
                // string() call below reads the error body.
                errorResponse?.let {
                    val type = BusinessGiftTransErrorType().type
                    val jsonObject = try { Gson().fromJson<ErrorResponse>(it.string(), type) } catch (e: Exception) { null }
                    receiver.callback?.onError(jsonObject?.message ?: message)
                } ?: run {
                    receiver.callback?.onError(message)
                }
            }
        }
    }
}
