package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.notification.NotificationData
import app.presenter.NotificationCallback

/**
 * Success needs a 200 with a body that decrypts to NotificationData. Every other case ends in
 * onFailure or onUnauthorized.
 */
class NotificationResponseObserver(
    private val callback: NotificationCallback
) : gh.j_2<Any> {

    override fun c(d: ih.b_2) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(t: Any) {

        val apiResponse = t as rp.b0_2<BaseResponse>
        val errorBody = apiResponse.c
        val httpCode = apiResponse.a.d
        val body = apiResponse.b
        val message: String

        when {
            body != null && httpCode == 200 -> {

                val pojoType = NotificationDataType().b

                val data = body.getDecryptData(pojoType)
                // A null or differently typed result falls through to the generic failure.
                if (data is NotificationData) {
                    callback.onSuccess(data)
                    return
                }

                message = "Request failed, Please try again"
            }

            // This check comes before the errorBody checks, so a 401 never parses the error body.
            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            // A 200 without a body also lands here, since the first branch needs a body.
            errorBody == null -> message = "Request failed, Please try again"

            else -> {
                val errorModel = Gson().fromJson<ErrorResponse>(
                    errorBody.a(), NotificationErrorResponseType().b
                )

                // The error body is parsed as ErrorResponse, and a missing message uses the
                // generic text.
                message = errorModel?.message ?: "Request failed, Please try again"
            }
        }

        callback.onFailure(message)
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
