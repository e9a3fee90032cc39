package app.request

import app.callback.ResponseCallback
import app.presenter.GiftPurchaseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class MessageResponseCallbackAlt(
    presenter: GiftPurchaseCallback
) :
    gh.j_2<Any> {

    private val listener: ResponseCallback = presenter

    override fun c(d: ih.b_2) {}

    override fun a(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.a.d
        val baseResponse = result.b
        // Success requires status 201 and a body; a 200 response is treated as an error here.
        if (baseResponse != null && code == 201) {
            listener.onSuccess(baseResponse.message ?: "")
        } else if (code == 401) {
            listener.onComplete()
        } else {
            var message =  "Request failed, Please try again"
            // Keeps the generic text unless the error body yields a non-null message.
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
