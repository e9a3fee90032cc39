/*
 * Maps a settings request result onto a SettingInfoCallback. A 200 with a body is decrypted into
 * SettingInfoData, a 401 goes to onUnauthorized, and other statuses have their Gson-parsed error
 * message reported. Every path ends in exactly one callback call, because each early branch
 * returns and only the failed-decryption case reaches the final onError.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.presenter.SettingInfoCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.profile.SettingInfoData

class SettingInfoObserver(private val callback: SettingInfoCallback)
    : SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

    override fun onSuccess(t: Response<BaseResponse>) {
        val statusCode = t.code()
        // Here success means status 200, unlike the create observers, which accept only 201.
        val successBody = t.body() as BaseResponse?
        if (successBody != null && statusCode == 200) {
            (successBody.getDecryptData(object : TypeToken<SettingInfoData>() {}.type) as? SettingInfoData)
                ?.let {
                    // The as? cast gives null when decryption returns nothing or another type, so
                    // the let is skipped and the fallback error below is used.
                    callback.onSuccess(it)
                    // Returning here keeps the fallback onError at the end from also firing.
                    return
                }

        } else if (statusCode == 401) {
            callback.onUnauthorized()
            return
        } else {
            val errorBody = t.errorBody()
            // Any exception from reading or parsing the error body becomes null, which selects the
            // fixed message.
            val r = if (errorBody != null) {
                val errorBodyType = object : TypeToken<ErrorResponse>() {}.type
                try { Gson().fromJson(
                    errorBody.string(),
                    errorBodyType
                ) as ErrorResponse? } catch (e: Exception) { null }
            } else null
            callback.onError(
                r?.message ?: "Request failed, Please try again."
            )
            return
        }

        // Reached only when a 200 body could not be decrypted into SettingInfoData.
        callback.onError(
            "Request failed, Please try again"
        )
    }
}
