package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferModel
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import rp.b0_2
import te.a_2

/**
 * This observer expects code 200, not 201. The body is decrypted into a RecordResponse before
 * success is reported.
 */
class InquiryRecordObserver(private val callback: ResponseCallback): j_2<Any> {
    override fun c(d: b_2) = Unit

    override fun a(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.a.d

        (response.b as BaseResponse?).let {
            if (it != null && code == 200) {
                val cls = object : a_2<RecordResponse<ReferModel?>>() {}.b
                val data =  it.getDecryptData<Any>(cls)

                // A decrypted value of any other type, or null, is reported as an error even
                // though the code was 200.
                if (data is RecordResponse<*>) {
                    callback.onSuccess(data)
                } else {
                    callback.onError("Request failed, Please try again")
                }
                return
            }
        }

        if (code == 401)
            return callback.onUnauthorized()

        val errorMessage = response.c?.let {
            val gson = Gson()
            val type = object : a_2<ErrorResponse>() {}.b
            val errorRespone: ErrorResponse? = gson.fromJson(it.a(), type)
            // Without a parsed message the fixed text is used; it has no trailing period here.
            errorRespone?.message ?: "Request failed, Please try again"
        }?: "Request failed, Please try again"

        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
