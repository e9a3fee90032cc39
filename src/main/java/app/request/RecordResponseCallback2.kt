package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import app.presenter.InquiryCallback

/**
 * Success here needs a 200 with a body that decrypts to a RecordResponse.
 */
class RecordResponseCallback2(
    private val callback: InquiryCallback
) : gh.j_2<Any> {

    override fun c(d: ih.b_2) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(t: Any) {

        val apiResponse = t as rp.b0_2<BaseResponse>
        val httpCode = apiResponse.a.d
        val body = apiResponse.b
        val message: String

        when {
            body != null && httpCode == 200 -> {

                val pojoType = InquiryRecordResponseType().b
                // Any other decrypted type, null included, is reported as the generic failure.
                val decrypted = body.getDecryptData(pojoType)

                if (decrypted !is RecordResponse<*>) {
                    message = "Request failed, Please try again"
                }
                else {
                    val records = decrypted.records
                    // If records is null, neither onSuccess nor onFailure is called.
                    if (records != null) callback.onSuccess(records)
                    return
                }

            }

            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            else -> {
                val errorJson = apiResponse.c?.a()

                // This fallback text ends with a period, unlike the onError text.
                message = if (errorJson == null) {
                    "Request failed, Please try again."
                } else {
                    val error = Gson().fromJson<ErrorResponse>(
                        errorJson, InquiryErrorResponseType().b
                    )
                    error?.message ?: "Request failed, Please try again."
                }
            }
        }

        // Only the branches that set message get here, because success and 401 return early.
        callback.onFailure(message)
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
