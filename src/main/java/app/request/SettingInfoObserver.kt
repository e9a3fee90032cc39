package app.request

import app.presenter.SettingInfoCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.profile.SettingInfoData

class SettingInfoObserver(private val callback: SettingInfoCallback)
    : gh.j_2<rp.b0_2<BaseResponse>> {

    override fun c(d: ih.b_2) {}

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

    /**
     * A 200 body whose decrypted data is null or not a SettingInfoData falls through to the
     * generic message at the end.
     */
    override fun a(t: rp.b0_2<BaseResponse>) {
        val statusCode = t.a.d
        val successBody = t.b
        if (successBody != null && statusCode == 200) {
            (successBody.getDecryptData<Any>(object : te.a_2<SettingInfoData>() {}.b) as? SettingInfoData)
                ?.let {
                    callback.onSuccess(it)
                    return
                }

        } else if (statusCode == 401) {
            // A 401 goes to onUnauthorized and skips the error body.
            callback.onUnauthorized()
            return
        } else {
            // Other statuses use the server's ErrorResponse message, else fixed text ending in a
            // period.
            val errorBody = t.c
            val r = if (errorBody != null) {
                val errorBodyType = object : te.a_2<ErrorResponse>() {}.b
                Gson().fromJson(
                    errorBody.a(),
                    errorBodyType
                ) as ErrorResponse?
            } else null
            callback.onError(
                r?.message ?: "Request failed, Please try again."
            )
            return
        }

        callback.onError(
            "Request failed, Please try again"
        )
    }
}
