/*
 * Routes a notification request's result to NotificationCallback: a 200 with a body is decrypted
 * and, if it yields NotificationData, delivered as success, and 401 becomes onUnauthorized. All
 * other outcomes end in onFailure, including a decrypted value of another type. Failure text comes
 * from the parsed JSON error body when there is one, otherwise a fixed message.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.notification.NotificationData
import app.presenter.NotificationCallback

class NotificationResponseObserver(
    private val callback: NotificationCallback
) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {

        val apiResponse = t as rp.b0_2<BaseResponse>
        val errorBody = apiResponse.errorBody()
        val httpCode = apiResponse.code()
        val body = apiResponse.body() as BaseResponse?
        val message: String

        when {
            body != null && httpCode == 200 -> {

                val pojoType = NotificationDataType().type

                val data = body.getDecryptData(pojoType)
                // The is-check rejects anything that is not NotificationData, so such a result
                // falls through to the generic failure message.
                if (data is NotificationData) {
                    callback.onSuccess(data)
                    return
                }

                message = "Request failed, Please try again"
            }

            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            // A 201 or any other code that is not 200 or 401, arriving with no error body, lands
            // here.
            errorBody == null -> message = "Request failed, Please try again"

            else -> {
                val errorModel = try { Gson().fromJson<ErrorResponse>(
                    errorBody.string(), NotificationErrorResponseType().type
                ) } catch (e: Exception) { null }

                message = errorModel?.message ?: "Request failed, Please try again"
            }
        }

        callback.onFailure(message)
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
