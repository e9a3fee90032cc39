package app.request

import app.callback.ResponseCallback
import app.presenter.ReviewCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * Only 201 counts as success, and the BaseResponse is handed over without decrypting.
 */
internal class CreatedResponseCallback(callback: ReviewCallback) : gh.j_2 {
    private val callback: ResponseCallback = callback
    override fun c(d: ih.b_2) {

    }

    override fun a(t: Any) {
        val response = t as rp.b0_2<*>
        val code = response.a.d
        val result = response.b as BaseResponse?
        if (result != null && code == 201) {
            callback.onSuccess(result)
        } else {
            // 401 ends with onComplete instead of onError, so no message reaches the caller.
            if (code == 401) {
                callback.onComplete()
            } else {
                val jobj = response.c?.a() ?: ""
                val errorResponse = Gson().fromJson<ErrorResponse>(
                    jobj,
                    object : te.a_2<ErrorResponse>() {}.b
                )
                val msg = if (errorResponse != null) {
                    errorResponse.message ?: "Request failed, Please try again"
                } else {
                    "Request failed, Please try again"
                }
                callback.onError(msg)
            }
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
