package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import app.presenter.PurchaseKeyCallback

/**
 * Success needs a 201, not a 200, with a body that decrypts to a RecordResponse.
 */
class RecordResponseCallbackSecond(private val callback: PurchaseKeyCallback): gh.j_2<Any> {


    override fun c(d: ih.b_2) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(t: Any) {
        val apiResponse = t as rp.b0_2<BaseResponse>
        val httpCode = apiResponse.a.d
        val body = apiResponse.b
        val messageString: String

        when {
            body != null && httpCode == 201 -> {
                val pojoType = PurchaseRequestKeyType().b
                // The body is decrypted with PurchaseRequestKeyType, and a result that is not a
                // RecordResponse is reported as the generic failure.
                val decryptedObj = body.getDecryptData(pojoType)

                if (decryptedObj !is RecordResponse<*>) {
                    val report = "Request failed, Please try again"
                    messageString = report
                } else {
                    val obj = decryptedObj.records
                    // If records is null, it returns without calling onSuccess or onFailure.
                    if (obj!= null) {
                        callback.onSuccess(obj)
                    }
                    return
                }
            }

            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            else -> {
                // With no error body, or a parsed ErrorResponse with no message, the generic text
                // is used.
                val error = apiResponse.c

                if (error == null) {
                    val errorMessage = "Request failed, Please try again"
                    messageString = errorMessage
                } else {
                    val errModel = Gson().fromJson<ErrorResponse>(
                        error.a(), PurchaseKeyErrorResponseType().b
                    )

                    messageString = errModel?.message ?: "Request failed, Please try again"
                }
            }
        }

        // Only the branches that set messageString get here, because success and 401 return early.
        callback.onFailure(messageString)
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
