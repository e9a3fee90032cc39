package app.request

import app.callback.ResponseCallback
import app.presenter.GiftCardDetailCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.InstantGiftCard

class RecordResponseCallback (
    presenter: GiftCardDetailCallback
) :
    gh.j_2<Any> {


    private val listener: ResponseCallback = presenter

    override fun c(d: ih.b_2) {}

    override fun a(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.a.d
        val baseResponse = result.b
        // Success needs status 200 and a body; 401 calls onComplete.
        if (baseResponse != null && code == 200) {

            val type = object : te.a_2<RecordResponse<InstantGiftCard>>() {}.b
            val infoResponse = baseResponse.getDecryptData<RecordResponse<InstantGiftCard>>(type)
            // Only RecordResponse itself is checked; the InstantGiftCard type argument is not
            // verified at runtime.
            if (infoResponse is RecordResponse<*>) {
                // A null records list triggers no callback at all, neither success nor error.
                infoResponse.records?.let { listener.onSuccess(it) }
            }
            else {
                listener.onError("Request failed, Please try again")
            }
        } else if (code == 401) {
            listener.onComplete()
        } else {
            var message =  "Request failed, Please try again"
            // Generic text stays unless the error body gives a non-null message.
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
