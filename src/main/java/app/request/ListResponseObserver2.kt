package app.request

import com.obroren.daali.jsonPojo.base.BaseResponseList
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import rp.b0_2

/**
 * Success needs code 200 and a list body. There is no 401 branch, so that code reaches onError.
 */
class ListResponseObserver2(private val callback: ResponseCallback): j_2<Any> {
    override fun c(d: b_2) = Unit

    override fun a(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.a.d

        (response.b as BaseResponseList?).let {
            if (it != null && code == 200) {
                callback.onSuccess(it)
                return
            }
        }

        // The error text comes from response.a.c, not from a parsed error body.
        val errorMessage = response.a.c as String
        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
