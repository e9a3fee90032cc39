package app.request

import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import java.lang.reflect.Type

class ApiStatusObserver(
    val callback: ResponseCallback
) : gh.j_2<rp.b0_2<*>> {
    /**
     * Success requires 201 as in BaseResponseObserver, but a 401 goes to onUnauthorized before any
     * error body is parsed.
     */
    override fun a(t: rp.b0_2<*>) {
        val statusCode = t.a.d
        val data: BaseResponse? = t.b as BaseResponse?
        if (data != null && statusCode == 201) {
            callback.onSuccess(data)
        } else {
            if (statusCode == 401) {
                callback.onUnauthorized()
            } else {
                // The error body is read only for failures other than 401. A missing body or
                // message gives the default text.
                val errorMessage = t.c?.let {
                    val type2: Type = ErrorResponseTypeTokenThree().b
                    val errorResponse2 = Gson().fromJson<ErrorResponse>(it.a(), type2)

                    errorResponse2?.message ?: "Request failed, Please try again."
                } ?: "Request failed, Please try again."
                callback.onError(errorMessage)
            }

        }

    }

    override fun c(d: ih.b_2) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
