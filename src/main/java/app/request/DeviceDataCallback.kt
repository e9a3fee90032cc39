/*
 * Handles a device-list response for a DevicesCallback. A BaseResponse body with status 200 is
 * decrypted with DeviceDataType. A DeviceData result goes to onSuccess. A 401 goes to onComplete.
 * Any other outcome, including a decrypted value of the wrong type, ends in onError. The message
 * comes from the parsed error body, or from a fixed fallback.
 */
package app.request

import app.presenter.DevicesCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.profile.DeviceData
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

class DeviceDataCallback(private val callback: DevicesCallback):
    SingleObserver<Any> {
    override fun onSuccess(data: Any) {
            val retData = data as Response<*>
            // This is left unassigned on purpose. Every branch that does not return must set it,
            // so the onError at the end always has a message.
            val errorMsg: String
            val retCode = retData.code()
            val deviceData = retData.body() as? BaseResponse
        if (deviceData != null && retCode == 200) {
            val listType = DeviceDataType().getType()
            val devices = deviceData.getDecryptData(listType)
            if(devices is DeviceData){
                callback.onSuccess(devices)
                return
            }else{
                errorMsg = "Request failed, Please try again"
            }
        } else {
            if(retCode == 401) {
               callback.onComplete()
                return
            } else{
                // The error body is read once with string(). If it is missing or fails to parse as
                // ErrorResponse, the fallback is used.
                errorMsg = retData.errorBody()?.let { errorBody ->
                    val error = try {
                        Gson().fromJson<ErrorResponse>(errorBody.string(), DeviceErrorType().type)
                    } catch (e: Exception) {
                        null
                    }
                    error?.message ?: "Request failed, Please try again."
                }?: "Request failed, Please try again."
            }
        }
        callback.onError(errorMsg)
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Stream errors never reach the caller as exceptions; only the fixed message does.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
