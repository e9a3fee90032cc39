package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import rp.b0_2
import te.a_2

/**
 * Success needs a non-null body and code 201, and only the message text is passed on. A 401 goes
 * to onUnauthorized; any other result becomes an error message.
 */
class InquiryMessageObserver(private val callback: ResponseCallback): j_2<Any> {
    override fun c(d: b_2) = Unit

    override fun a(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.a.d

        (response.b as BaseResponse?).let {
            if (it != null && code == 201) {
                callback.onSuccess(it.message ?: "")
                return
            }
        }

        if (code == 401) {
            callback.onUnauthorized()
            return
        }

        // A null error body, a null parse result or a null message all give the fixed text.
        val errorMessage = response.c?.let {
            val gson = Gson()
            val type = object : a_2<ErrorResponse>() {}.b
            val errorRespone: ErrorResponse? = gson.fromJson(it.a(), type)

            if (errorRespone != null) {
                errorRespone.message ?: "Request failed, Please try again."
            } else {
                "Request failed, Please try again."
            }
        }?: "Request failed, Please try again."

        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
