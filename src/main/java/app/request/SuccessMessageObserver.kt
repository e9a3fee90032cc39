package app.request

import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * Unlike the 201 observers, only status 200 counts as success here.
 */
class SuccessMessageObserver (private val view: ResponseCallback<Any>) : gh.j_2<rp.b0_2<*>> {
    override fun c(d: ih.b_2) {}

    override fun a(t: rp.b0_2<*>) {
        val status = t.a.d
        val data = t.b as BaseResponse?
        if (data != null && status == 200) {
            view.onSuccess(data.message ?: "")
        } else if (status == 401) {
            view.onSessionExpired()
        } else {
            // The error body is parsed with ReferralErrorType; a null result gives the fallback
            // text.
            view.onFailure(t.c?.let { Gson().b(it.a(), ReferralErrorType().b) as ErrorResponse? }?.message ?: "Request failed, Please try again")
        }
    }

    override fun onError(e: Throwable) {
        view.onFailure("Request failed, Please try again")
    }
}
