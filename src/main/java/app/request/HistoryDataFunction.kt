/*
 * Callback for a nullable Retrofit response carrying purchase history. A 200 with a body is
 * decoded through getDecryptData with the history token, and the result is passed on only if it is
 * a RecordResponseList. A null response is ignored. A 401 ends with onComplete rather than an
 * error. Other failures report the parsed error message or a fixed text.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import retrofit2.Response

class HistoryDataFunction(private val receiver: GiftCardFollower) :
    (Response<*>?) -> Unit {

    override fun invoke(t: Response<*>?) {
        // run makes receiver the implicit this, so callback is resolved through it. If callback is
        // null, every branch below does nothing.
        receiver.run {
            val response: Response<*>? = t
            if (response != null) {
                val code = response.code()
                val body = response.body() as BaseResponse?
                var errorMsg = "Request failed, Please try again"

                if (body != null && code == 200) {
                    val type = PurchasedHistoryToken().type
                    val decodedData = body.getDecryptData(type = type)

                    if (decodedData is RecordResponseList<*>) {
                        callback?.onSuccess(decodedData)

                    } else {
                        callback?.onError(errorMsg)
                    }

                } else {
                    if (code == 401) {
                        callback?.onComplete()

                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val type = TransferErrorTypeToken().type
                            val errorResponse =
                                try { com.google.gson.Gson().fromJson<ErrorResponse>(errorBody.string(), type) } catch (e: Exception) { null }
                            callback?.onError(errorResponse?.message ?: errorMsg)

                        } else {
                            callback?.onError(errorMsg)
                        }
                    }
                }
            }
        }
    }

}
