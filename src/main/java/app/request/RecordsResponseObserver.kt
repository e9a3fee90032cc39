package app.request

import app.presenter.PurchaseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import rp.b0_2

class RecordsResponseObserver(callback: PurchaseCallback) : j_2<b0_2<*>> {
    private val callback: ResponseCallback = callback

    override fun c(d: b_2) = Unit

    override fun a(response: b0_2<*>) {
        val statusCode = response.a.d
        val baseResponse = response.b as BaseResponse?
        when {
            // Success needs status 201 and a non-null body.
            baseResponse != null && statusCode == 201 -> {
                val decryptData: Any? = baseResponse.getDecryptData(PurchaseMessageResponseType().b)
                // Only the inner records reach onSuccess. A null records value or another payload
                // type becomes an error.
                val records = (decryptData as? RecordResponse<*>)?.records
                if (records != null) callback.onSuccess(records)
                else callback.onError("Request failed, Please try again")
            }

            // A 401 goes to onComplete whatever the body.
            statusCode == 401 -> callback.onComplete()
            else -> {
                // A missing error body, or one parsing to null, gives the generic message.
                callback.onError(response.c?.let {
                    Gson().fromJson<ErrorResponse>(
                        it.a(), RecordErrorType().b
                    )?.message
                } ?: "Request failed, Please try again")
            }
        }
    }

    override fun onError(t: Throwable) = callback.onError("Request failed, Please try again")
}
