package app.request

import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * Success needs both a non-null body and status 201, so a 200 falls to the error branch.
 */
class ResponseObserver(private val view: ResponseCallback<Any>) : gh.j_2<rp.b0_2<*>> {
    /**
     * Left empty; nothing is kept from this callback.
     */
    override fun c(d: ih.b_2) {}

    override fun a(t: rp.b0_2<*>) {
        val status = t.a.d
        val data = t.b as BaseResponse?
        if (data != null && status == 201) {
            view.onSuccess(data)
        } else if (status == 401) {
            view.onSessionExpired()
        } else {
            val errorBody = t.c
            val message =
                if (errorBody != null)
                    (Gson().b(errorBody.a(), AccountErrorType().b) as ErrorResponse?)?.message ?: "Request failed, Please try again."
                else
                    "Request failed, Please try again."

            view.onFailure(message)
        }
    }

    override fun onError(e: Throwable) {
        // This text has no final period, unlike the fallback above.
        view.onFailure("Request failed, Please try again")
    }
}
