/*
 * A function applied to a nullable Retrofit response that reports to the callback held by a
 * GiftCardFollower. A null response or a null callback produces no call at all. A 200 with a body
 * is decrypted as a RecordResponseList and passed to onSuccess, and a 401 calls onComplete. Other
 * codes send onError a message from the parsed error body or the fallback.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import retrofit2.Response

class BusinessDataResponseFunction(
    private val receiver: GiftCardFollower
) : Function1<Response<*>?, Unit> {
    override fun invoke(apiResponse: Response<*>?) {
        apiResponse?.apply {
            // The status is read from the raw OkHttp response, which carries the same code that
            // Retrofit's code() returns.
            val responseCode = raw().code
            val baseResponse = body() as BaseResponse?
            var message = "Request failed, Please try again"
            if (baseResponse != null && responseCode == 200) {
                val type = PurchasedGiftCardListType().type
                val response = baseResponse.getDecryptData(type)
                if (response is RecordResponseList<*>) {
                    receiver.callback?.onSuccess(response)
                } else {
                    receiver.callback?.onError(message)
                }
            } else if (responseCode == 401) {
                receiver.callback?.onComplete()
            } else {
                val errorResponse = errorBody()
                errorResponse?.let {
                    val type = PurchasedGiftCardErrorType().type
                    val jsonObject = try {
                        Gson().fromJson<ErrorResponse>(it.string(), type)
                    } catch (e: Exception) {
                        null
                    }
                    receiver.callback?.onError(jsonObject?.message ?: message)
                } ?: run {
                    // Reached only when the response has no error body at all.
                    receiver.callback?.onError(message)
                }
            }
        }
    }
}
