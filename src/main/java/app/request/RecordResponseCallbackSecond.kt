/*
 * Delivers a purchase-key request's result to PurchaseKeyCallback. Only a 201 with a body counts
 * as success, and only when decrypting it with PurchaseRequestKeyType yields a RecordResponse,
 * whose records are then passed on. A 401 calls onUnauthorized. Every other outcome, including
 * data that will not decrypt and stream errors, calls onFailure with the error body's message or a
 * fixed fallback.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import app.presenter.PurchaseKeyCallback

class RecordResponseCallbackSecond(private val callback: PurchaseKeyCallback): SingleObserver<Any> {


    override fun onSubscribe(d: Disposable) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {
        val apiResponse = t as rp.b0_2<BaseResponse>
        val httpCode = apiResponse.code()
        val body = apiResponse.body() as BaseResponse?
        val messageString: String

        when {
            body != null && httpCode == 201 -> {
                val pojoType = PurchaseRequestKeyType().type
                val decryptedObj = body.getDecryptData(pojoType)

                if (decryptedObj !is RecordResponse<*>) {
                    val report = "Request failed, Please try again"
                    messageString = report
                } else {
                    val obj = decryptedObj.records
                    if (obj!= null) {
                        callback.onSuccess(obj)
                    }
                    // Returning here means null records produce no callback at all, not a failure.
                    return
                }
            }

            httpCode == 401 -> {
                callback.onUnauthorized()
                return
            }

            else -> {
                // A 200 with a body also reaches this branch, since success here requires 201.
                val error = apiResponse.errorBody()

                if (error == null) {
                    val errorMessage = "Request failed, Please try again"
                    messageString = errorMessage
                } else {
                    // A Gson exception on malformed JSON is caught and becomes null, which falls
                    // back to the fixed message.
                    val errModel = try { Gson().fromJson<ErrorResponse>(
                        error.string(), PurchaseKeyErrorResponseType().type
                    ) } catch (e: Exception) { null }

                    messageString = errModel?.message ?: "Request failed, Please try again"
                }
            }
        }

        callback.onFailure(messageString)
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
