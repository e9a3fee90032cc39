package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ServiceListModel
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import rp.b0_2
import te.a_2

/**
 * Success needs code 201 and a body that decrypts to a RecordResponse. The records are passed on,
 * not the wrapper.
 */
class RecordObserver(private val callback: ResponseCallback): j_2<Any> {
    override fun c(d: b_2) = Unit

    override fun a(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.a.d

        (response.b as BaseResponse?).let {
            if (it != null && code == 201) {
                val cls = object : a_2<RecordResponse<ServiceListModel?>>() {}.b
                val data =  it.getDecryptData<Any>(cls)

                if (data is RecordResponse<*>) {
                    // When records is null no callback fires, so the caller hears neither success
                    // nor error.
                    data.records?.let { it1 -> callback.onSuccess(it1) }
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
            // A null error body, a failed parse or a missing message all give the fixed text.
            errorRespone?.message ?: "Request failed, Please try again"
        }?: "Request failed, Please try again"

        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
