/*
 * Handles a records response. On 201 it decrypts the BaseResponse payload and hands the records to
 * onSuccess, and on 401 it calls onComplete. Any other status reports the error body's message,
 * parsed with RecordsErrorType's type, through onError.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse

class RecordsResponseObserver2 (private val view: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        val data = t.body() as BaseResponse?
        if (data != null && status == 201) {
            // A decrypted value that is not a RecordResponse, or one whose records are null, is
            // reported through onFailure with the fixed text.
            when (val r = data.getDecryptData(PurchaseRequestKeyRecordType().type)) {
                is RecordResponse<*> -> { val records = r.records; if (records != null) view.onSuccess(records) else view.onFailure("Request failed, Please try again") }
                else -> view.onFailure("Request failed, Please try again")
            }
        } else if (status == 401) {
            view.onComplete()
        } else {
            // Server errors go to onError, not onFailure; a missing or unparsable error body
            // yields the fixed retry text.
            view.onError(t.errorBody()?.let { (try { Gson().fromJson<Any?>(it.string(), RecordsErrorType().type) as ErrorResponse? } catch (e: Exception) { null })?.message ?: "Request failed, Please try again" } ?: "Request failed, Please try again")
        }
    }

    override fun onError(e: Throwable) {
        view.onFailure("Request failed, Please try again")
    }
}
