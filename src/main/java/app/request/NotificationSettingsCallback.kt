/*
 * Handles a notification-settings response for a NoticeSettingCallback. A BaseResponse body with
 * status 200 is decrypted with NotificationSettingType. When the result is
 * NotificationSettingData, only its records go to onSuccess. A 401 calls onComplete. Other
 * statuses, and a decrypted value of the wrong type, end in onError. That message is parsed from
 * the error body, or is a fixed fallback when parsing yields nothing.
 */
package app.request

import app.presenter.NoticeSettingCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.notification.NotificationSettingData
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

internal class NotificationSettingsCallback(private val callback: NoticeSettingCallback) : SingleObserver<Any> {
    override fun onSuccess(data: Any) {
        val retData = data as Response<*>
        // This is assigned in every branch that doesn't return early. The single onError call at
        // the end reports it.
        val errorMsg: String
        val retCode = retData.code()
        val noticeData = retData.body() as? BaseResponse
        if (noticeData != null && retCode == 200) {
            val listType = NotificationSettingType().getType()
            val notificationData = noticeData.getDecryptData(listType)
           if(notificationData is NotificationSettingData){
                // The callback receives the records, not the whole NotificationSettingData.
                callback.onSuccess(notificationData.records)
                return
            }else{
               errorMsg = "Request failed, Please try again"
            }
        } else {
            if(retCode == 401) {
                callback.onComplete()
                return
            } else {
                // A missing error body, a parse exception or a null message all fall back to the
                // fixed text.
                errorMsg = retData.errorBody()?.let {
                    val errorData = try { Gson().fromJson<ErrorResponse>(it.string(), NotificationErrorType().type) } catch (e: Exception) { null }
                    errorData?.message ?: "Request failed, Please try again."
                } ?: "Request failed, Please try again."
            }
        }
        callback.onError(errorMsg)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
