package app.request

import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * Same flow as ResponseObserver, but success passes only the message, with null turned into "".
 */
class MessageResponseObserver(private val view: ResponseCallback<Any>) : gh.j_2<rp.b0_2<*>> {
    override fun c(d: ih.b_2) {}

    override fun a(t: rp.b0_2<*>) {
        val status = t.a.d
        val data = t.b as BaseResponse?
        if (data != null && status == 201) {
            view.onSuccess(data.message ?: "")
        } else if (status == 401) {
            view.onSessionExpired()
        } else {
            // The error body is parsed with VoucherErrorType rather than AccountErrorType.
            val errorBody = t.c
            val message =
                if (errorBody != null)
                    (Gson().b(errorBody.a(), VoucherErrorType().b) as ErrorResponse?)?.message ?: "Request failed, Please try again"
                else
                    "Request failed, Please try again"

            view.onFailure(message)
        }
    }

    override fun onError(e: Throwable) {
        view.onFailure("Request failed, Please try again")
    }
}
