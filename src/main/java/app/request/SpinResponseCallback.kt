package app.request

import app.callback.ResponseCallback
import app.presenter.SpinCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.spin.SpinResponse

class SpinResponseCallback(
    presenter: SpinCallback
) :
    gh.j_2<Any> {

    private val listener: ResponseCallback = presenter

    override fun c(d: ih.b_2) {}

    override fun a(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.a.d
        val baseResponse = result.b
        // Success needs status 200 and a body; any code other than 401 goes to the error branch.
        if (baseResponse != null && code == 200) {

            val type = object : te.a_2<SpinResponse>() {}.b
            val spinResponse = baseResponse.getDecryptData<SpinResponse>(type)
            // A 200 whose decrypted payload is not a SpinResponse is still reported as an error.
            if (spinResponse is SpinResponse) {
                listener.onSuccess(spinResponse)
            }
            else {
                listener.onError("Request failed, Please try again")
            }
        } else if (code == 401) {
            listener.onComplete()
        } else {
            var message =  "Request failed, Please try again"
            // Fallback text is kept unless the error body parses to a non-null message.
            result.c?.let { responseBody ->
                val type = object : te.a_2<ErrorResponse>() {}.b
                message = Gson().fromJson<ErrorResponse>(responseBody.a(),type)
                    ?.message ?: message
            }
            listener.onError(message)
        }
    }

    override fun onError(e: Throwable) {
        listener.onError("Request failed, Please try again")
    }
}
