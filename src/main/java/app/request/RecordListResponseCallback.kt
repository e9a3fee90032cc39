package app.request

import app.callback.ResponseCallback
import app.presenter.CampaignPageCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList

class RecordListResponseCallback (
    presenter: CampaignPageCallback
) :
    gh.j_2<Any> {


    private val listener: ResponseCallback = presenter

    override fun c(d: ih.b_2) {}

    override fun a(value: Any) {
        val result = value as rp.b0_2<BaseResponse>
        val code = result.a.d
        val baseResponse = result.b
        // Success needs status 200 and a body; 401 goes to onComplete, everything else to onError.
        if (baseResponse != null && code == 200) {

            val type = object : te.a_2<RecordResponseList>() {}.b
            val infoResponse = baseResponse.getDecryptData<RecordResponseList>(type)
            // A 200 whose decrypted data is not a RecordResponseList still ends in onError, so the
            // listener hears back either way.
            if (infoResponse is RecordResponseList) {
                listener.onSuccess(infoResponse)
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
