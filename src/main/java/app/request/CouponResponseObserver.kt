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
 * Success needs code 201 and the whole BaseResponse is passed on. A 401 goes to onUnauthorized
 * before any error body is read.
 */
class CouponResponseObserver(private val callback: ResponseCallback): j_2<Any> {
    override fun c(d: b_2) = Unit

    override fun a(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.a.d

        (response.b as BaseResponse?).let {
            if (it != null && code == 201) {
                callback.onSuccess(it)
                return
            }
        }

        if (code == 401) {
            callback.onUnauthorized()
            return
        }

        val errorMessage = response.c?.let {
            val gson = Gson()
            val type = object : a_2<ErrorResponse>() {}.b
            val errorRespone: ErrorResponse? = gson.fromJson(it.a(), type)

            // The fallback text has no trailing period, unlike the message observers.
            if (errorRespone != null) {
                errorRespone.message ?: "Request failed, Please try again"
            } else {
                "Request failed, Please try again"
            }
        }?: "Request failed, Please try again"

        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
