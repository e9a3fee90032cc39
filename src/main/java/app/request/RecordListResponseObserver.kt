package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import rp.b0_2

class RecordListResponseObserver(private val callback: ResponseCallback) : j_2<b0_2<*>> {

    override fun c(d: b_2) = Unit

    override fun a(response: b0_2<*>) {
        val responseCode = response.a.d
        val baseResponse = response.b as BaseResponse?
        when {
            baseResponse != null && responseCode == 200 -> {
                // A 200 response whose decrypted payload is not a RecordResponseList is reported
                // as an error.
                val decryptData: Any? = baseResponse.getDecryptData(FaqsListType().b)
                if (decryptData is RecordResponseList<*>) callback.onSuccess(decryptData)
                else callback.onError("Request failed, Please try again")
            }

            // A 401 goes to onComplete whatever the body.
            responseCode == 401 -> callback.onComplete()
            else -> {
                // A missing error body, or one parsing to null, gives the generic message.
                callback.onError(response.c?.let {
                    Gson().fromJson<ErrorResponse>(
                        it.a(), RecordListErrorType().b
                    )?.message
                } ?: "Request failed, Please try again")
            }
        }
    }

    override fun onError(t: Throwable) = callback.onError("Request failed, Please try again")
}
