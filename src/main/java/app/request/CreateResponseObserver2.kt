package app.request

import app.presenter.BalloonPointCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * Reports success only for status 201 with a body.
 */
class CreateResponseObserver2(
    private val callback: BalloonPointCallback
) : gh.j_2<rp.b0_2<BaseResponse>> {
    override fun c(d: ih.b_2) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

    override fun a(t: rp.b0_2<BaseResponse>) {
        val responseCode = t.a.d
        val successBody = t.b
        when {
            successBody != null && responseCode == 201 -> callback.onSuccess(successBody)
            // A 401 goes to onUnauthorized, even when a body is present.
            responseCode == 401 -> callback.onUnauthorized()

            else -> {
                // The error body is parsed as ErrorResponse; a missing body or message falls back
                // to the fixed text.
                val errorResponse = t.c?.let {
                    val errorBodyType = object : te.a_2<ErrorResponse>() {}.b
                    Gson().fromJson(
                        it.a(),
                        errorBodyType
                    ) as ErrorResponse?
                }
                callback.onError(
                    errorResponse?.message ?: "Request failed, Please try again"
                )
            }
        }
    }
}
