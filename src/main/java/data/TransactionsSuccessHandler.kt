/*
 * Turns a Retrofit response into exactly one call on the repository's callback, or none if that
 * callback is null. Success needs status 200, a body and a decrypted value of the purchased gift
 * card list type. 401 maps to onComplete, and every other outcome goes to onError with the
 * server's parsed message when one can be read, else the fixed text.
 */
package data

import app.request.GiftVoucherRepository
import app.request.PurchasedGiftCardErrorType
import app.request.PurchasedGiftCardListType
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import retrofit2.Response

/**
 * The success step of the instant gift card transactions request (InstantGiftTransactionsLambda):
 * reports to receiver.callback. Status 200 with a body decoding to a purchased gift card
 * RecordResponseList is a success, 401 goes to onComplete, anything else to onError.
 */
class TransactionsSuccessHandler(private val receiver: GiftVoucherRepository) : (Response<*>?) -> Unit {
    override fun invoke(apiResponse: Response<*>?) {
        // A null response notifies nobody.
        apiResponse ?: return
        val responseCode = apiResponse.code()
        // Precondition: the body is a BaseResponse or null, since any other type makes this cast
        // throw ClassCastException.
        val baseResponse = apiResponse.body() as BaseResponse?
        val message = "Request failed, Please try again"
        // A 200 with a null body is not 401, so it falls to the error-body branch and usually ends
        // in the fixed text.
        if (baseResponse != null && responseCode == 200) {
            val response = baseResponse.getDecryptData(PurchasedGiftCardListType().type)
            // A decoded value of any other type, including null, is reported as the fixed error.
            if (response is RecordResponseList<*>) {
                receiver.callback?.onSuccess(response)
            } else {
                receiver.callback?.onError(message)
            }
        } else if (responseCode == 401) {
            receiver.callback?.onComplete()
        } else {
            val errorBody = apiResponse.errorBody()
            if (errorBody != null) {
                // string() consumes the error body once. Malformed JSON yields null, so for
                // example a 500 with unparsable text reports the fixed message.
                val error = try { Gson().fromJson<ErrorResponse>(errorBody.string(), PurchasedGiftCardErrorType().type) } catch (e: Exception) { null }
                receiver.callback?.onError(error?.message ?: message)
            } else {
                receiver.callback?.onError(message)
            }
        }
    }
}
