package app.request

import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import java.lang.reflect.Type

class BaseResponseObserver(
    val callback: ResponseCallback
) : gh.j_2<rp.b0_2<*>> {
    /**
     * Success needs status 201 and a non-null body, so a 200 counts as an error. A 401 gets no
     * unauthorized callback here.
     */
    override fun a(t: rp.b0_2<*>) {
        val statusCode = t.a.d
        val data: BaseResponse? = t.b as BaseResponse?
        if (data != null && statusCode == 201) {
            callback.onSuccess(data)
        } else {
            val errorMessage = t.c?.let {
                val type2: Type = ErrorResponseTypeToken().b
                val errorResponse2 = Gson().fromJson<ErrorResponse>(it.a(), type2)

                // Uses the default text when the error body parses to null or has no message.
                errorResponse2?.message ?: "Unable to  process request."
            } ?: "Unable to  process request."
            callback.onError(errorMessage)
        }

    }

    override fun c(d: ih.b_2) {
    }

    override fun onError(e: Throwable) {
        // Every thrown error maps to the same text, and the Throwable is dropped.
        callback.onError("Unable to  process request.")
    }
}
