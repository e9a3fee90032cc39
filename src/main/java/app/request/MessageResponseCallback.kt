package app.request

import app.callback.ResponseCallback
import app.presenter.MessageCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class MessageResponseCallback (
    presenter: MessageCallback
) :
    gh.j_2<Any> {


    private val listener: ResponseCallback = presenter

    override fun c(d: ih.b_2) {}

    override fun a(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.a.d
        val baseResponse = result.b
        // Only status 201 with a parsed body counts as success; any other code, including 200,
        // reaches the error branch.
        if (baseResponse != null && code == 201) {
            listener.onSuccess(baseResponse.message ?: "")
        } else if (code == 401) {
            listener.onComplete()
        } else {
            var message =  "Request failed, Please try again"
            // The generic text stays unless the error body parses to a non-null message.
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
