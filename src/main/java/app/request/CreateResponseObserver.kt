package app.request

import app.presenter.LuckySpinClaimCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import rp.b0_2

class CreateResponseObserver(callback: LuckySpinClaimCallback) : j_2<b0_2<*>> {
    private val callback: ResponseCallback = callback

    override fun c(d: b_2) = Unit
    override fun a(response: b0_2<*>) {
        val baseResponse = response.b as BaseResponse?
        val statusCode = response.a.d
        when {
            // Success needs status 201 and a non-null body; 401 goes to onComplete whatever the
            // body.
            baseResponse != null && statusCode == 201 -> callback.onSuccess(baseResponse)
            statusCode == 401 -> callback.onComplete()
            else -> {
                // A missing error body, or one parsing to null, falls back to the generic text.
                val errorMessage = response.c?.let {
                    Gson().fromJson<ErrorResponse>(
                        it.a(), CreateErrorType().b
                    )?.message
                } ?: "Request failed, Please try again"
                callback.onError(errorMessage)
            }
        }
    }
    override fun onError(t: Throwable) = callback.onError("Request failed, Please try again")
}
