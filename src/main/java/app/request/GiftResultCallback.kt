/*
 * Routes a gift-card spin result to GiftCardSpinCallback by HTTP status: 201 with a body is
 * success, 401 is unauthorized, and everything else ends in onFailure. A 200 with a body also goes
 * to onFailure, carrying the server's own message. Error text comes from the JSON error body when
 * present and parseable, otherwise a fixed fallback.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import app.presenter.GiftCardSpinCallback

class GiftResultCallback(
    private val callback: GiftCardSpinCallback
) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {

        val apiResponse = t as rp.b0_2<BaseResponse>
        val httpCode = apiResponse.code()
        val body = apiResponse.body() as BaseResponse?
        val message: String

        when {
            body != null && httpCode == 201 -> {
                callback.onSuccess(body)
                return
            }

            body != null && httpCode == 200 -> {
                // A 200 is not a win: its message, or the fixed text, reaches onFailure below.
                message = body.message ?: "Better luck next time."
            }

            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            else -> {
                val errorJson = apiResponse.errorBody()?.string()

                message = if (errorJson == null) {
                    "Request failed, Please try again"
                } else {
                    // Malformed JSON makes Gson throw; catching it keeps the fallback message
                    // instead of failing the observer.
                    val error = try { Gson().fromJson<ErrorResponse>(
                        errorJson, GiftSpinErrorResponseType().type
                    ) } catch (e: Exception) { null }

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
