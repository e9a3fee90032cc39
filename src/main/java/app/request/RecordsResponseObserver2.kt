package app.request

import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse

/**
 * Success needs status 201 and a decrypted body that is a RecordResponse.
 */
class RecordsResponseObserver2 (private val view: ResponseCallback<Any>) : gh.j_2<rp.b0_2<*>> {
    override fun c(d: ih.b_2) {}

    override fun a(t: rp.b0_2<*>) {
        val status = t.a.d
        val data = t.b as BaseResponse?
        if (data != null && status == 201) {
            when (val r = data.getDecryptData(PurchaseRequestKeyRecordType().b)) {
                is RecordResponse -> r.records?.let { view.onSuccess(it) }
                else -> view.onFailure("Request failed, Please try again")
            }
        } else if (status == 401) {
            view.onSessionExpired()
        } else {
            // An error body that is missing, fails to parse, or has no message yields the fallback
            // text.
            view.onFailure(t.c?.let { (Gson().b(it.a(), RecordsErrorType().b) as ErrorResponse?)?.message ?: "Request failed, Please try again" } ?: "Request failed, Please try again")
        }
    }

    override fun onError(e: Throwable) {
        view.onFailure("Request failed, Please try again")
    }
}
