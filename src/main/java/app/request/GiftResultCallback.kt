package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import app.presenter.GiftCardSpinCallback

/**
 * A 201 with a body is passed to onSuccess. A 200 with a body goes to onFailure with the server
 * message.
 */
class GiftResultCallback(
    private val callback: GiftCardSpinCallback
) : gh.j_2<Any> {

    override fun c(d: ih.b_2) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(t: Any) {

        val apiResponse = t as rp.b0_2<BaseResponse>
        val httpCode = apiResponse.a.d
        val body = apiResponse.b
        val message: String

        when {
            // 201 is checked before 200, so the two codes stay separate outcomes.
            body != null && httpCode == 201 -> {
                callback.onSuccess(body)
                return
            }

            body != null && httpCode == 200 -> {
                // When the body has no message, "Better luck next time." is shown instead of the
                // generic text.
                message = body.message ?: "Better luck next time."
            }

            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            else -> {
                val errorJson = apiResponse.c?.a()

                message = if (errorJson == null) {
                    "Request failed, Please try again"
                } else {
                    // The error body is parsed as ErrorResponse, and a null result or message uses
                    // the generic text.
                    val error = Gson().fromJson<ErrorResponse>(
                        errorJson, GiftSpinErrorResponseType().b
                    )

                    error?.message ?: "Request failed, Please try again"
                }
            }
        }

        callback.onFailure(message)
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
