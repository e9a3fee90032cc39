package app.request

import app.callback.ResponseCallback
import app.presenter.RecordListCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.InquiryModel

/**
 * Maps a reply to onSuccess, to onComplete on 401, or to onError with the server's message.
 */
class RecordListCallback2(callback: RecordListCallback) : gh.j_2 {

    private val callback: ResponseCallback = callback
    override fun c(d: ih.b_2) {

    }

    override fun a(t: Any) {
        val response = t as rp.b0_2<*>
        val code = response.a.d
        val result = response.b as BaseResponse?
        if (result != null && code == 200) {
            val type = object : te.a_2<RecordResponseList<InquiryModel?>?>() {}.b
            val data = result.getDecryptData(type)
            // Decrypted data that isn't a RecordResponseList, null included, reports the generic
            // failure.
            if (data is RecordResponseList<*>) {
                callback.onSuccess(data)
            } else {
                callback.onError("Request failed, Please try again")
            }
        } else {
            if (code == 401) {
                callback.onComplete()
            } else {
                // With no error body this is "", which Gson parses to null, so the fallback
                // message is used.
                val jobj = response.c?.a() ?: ""
                val errorResponse = Gson().fromJson<ErrorResponse>(
                    jobj,
                    object : te.a_2<ErrorResponse?>() {}.b
                )
                val errorMsg: String = if (errorResponse != null) {
                    errorResponse.message ?: "Request failed, Please try again."

                } else {
                    "Request failed, Please try again."
                }
                callback.onError(errorMsg)
            }
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
