package app.request

import app.presenter.ResetPasswordCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class CreateBaseResponseObserver(
    private val callback: ResetPasswordCallback
) : gh.j_2<rp.b0_2<BaseResponse>> {
    override fun c(d: ih.b_2) {
    }

    /**
     * A failed call uses the same fixed text as the error fallback below.
     */
    override fun onError(e: Throwable) {
        callback.onError("Unable to  process request.")
    }

    override fun a(t: rp.b0_2<BaseResponse>) {
        val responseCode = t.a.d
        val successBody = t.b
        // Only 201 with a body counts as success. A 401 has no separate path here and reports the
        // parsed message or the fixed text.
        if (successBody != null && responseCode == 201) {
            callback.onSuccess(successBody)
        } else {
            val errorResponse = t.c?.let {
                val errorBodyType = object : te.a_2<ErrorResponse>() {}.b
                Gson().fromJson(
                    it.a(),
                    errorBodyType
                ) as ErrorResponse?
            }
            callback.onError(
                errorResponse?.message ?: "Unable to  process request."
            )
        }
    }
}
