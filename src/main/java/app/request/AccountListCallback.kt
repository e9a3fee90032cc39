package app.request

import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.account.AccountListData
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * The presenter type is written in full because it shares this class's simple name.
 */
class AccountListCallback(callback: app.presenter.AccountListCallback) : gh.j_2 {

    private val callback: ResponseCallback = callback
    override fun c(d: ih.b_2) {}
    override fun a(t: Any) {
        val response = t as rp.b0_2<*>
        val code = response.a.d
        val result = response.b as BaseResponse?
        if (result != null && code == 200) {
            // Decrypts straight to AccountListData, not a RecordResponse wrapper; any other result
            // reports the generic failure.
            val type = object : te.a_2<AccountListData?>() {}.b
            val data = result.getDecryptData(type)
            if (data is AccountListData) {
                callback.onSuccess(data)
            } else {
                callback.onError("Request failed, Please try again")
            }
        } else {
            if (code == 401) {
                callback.onComplete()
            } else {
                // An absent error body becomes "", which Gson turns into null, giving the default
                // message.
                val jobj = response.c?.a() ?: ""
                val errorResponse = Gson().fromJson<ErrorResponse>(
                    jobj,
                    object : te.a_2<ErrorResponse?>() {}.b
                )
                val errorMsg: String = if (errorResponse != null) {
                    errorResponse.message ?: "Request failed, Please try again"
                } else {
                    "Request failed, Please try again"
                }

                callback.onError(errorMsg)
            }
        }
    }

    /**
     * Transport errors never pass the exception's text to the callback.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
