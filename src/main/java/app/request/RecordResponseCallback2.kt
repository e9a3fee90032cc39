/*
 * Handles an inquiry request's result for InquiryCallback: a 200 with a body is decrypted as a
 * record response and its records are passed to onSuccess, and 401 calls onUnauthorized. Other
 * codes read the JSON error body for a message. A value that does not decrypt into a
 * RecordResponse, or any stream error, ends in onFailure with a fixed message.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import app.presenter.InquiryCallback

class RecordResponseCallback2(
    private val callback: InquiryCallback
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
            body != null && httpCode == 200 -> {

                val pojoType = InquiryRecordResponseType().type
                val decrypted = body.getDecryptData(pojoType)

                // The result is checked with is rather than cast, so an unexpected type becomes a
                // failure message instead of an exception.
                if (decrypted !is RecordResponse<*>) {
                    message = "Request failed, Please try again"
                }
                else {
                    val records = decrypted.records
                    if (records != null) callback.onSuccess(records)
                    // This returns even when records is null, so in that case the callback
                    // receives neither onSuccess nor onFailure.
                    return
                }

            }

            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            else -> {
                val errorJson = apiResponse.errorBody()?.string()

                message = if (errorJson == null) {
                    "Request failed, Please try again."
                } else {
                    val error = try { Gson().fromJson<ErrorResponse>(
                        errorJson, InquiryErrorResponseType().type
                    ) } catch (e: Exception) { null }
                    error?.message ?: "Request failed, Please try again."
                }
            }
        }

        callback.onFailure(message)
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
