/*
 * Works like the other response observers, but success requires status 200 rather than 201; the
 * body's message, or an empty string, goes to onSuccess, and 401 goes to onComplete.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class SuccessMessageObserver (private val view: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        val data = t.body() as BaseResponse?
        if (data != null && status == 200) {
            view.onSuccess(data.message ?: "")
        } else if (status == 401) {
            view.onComplete()
        } else {
            // Other statuses reach onError with the error body's message, parsed via
            // ReferralErrorType, or with the fixed text if parsing fails.
            view.onError(t.errorBody()?.let { try { Gson().fromJson<Any?>(it.string(), ReferralErrorType().type) as ErrorResponse? } catch (e: Exception) { null } }?.message ?: "Request failed, Please try again")
        }
    }

    override fun onError(e: Throwable) {
        view.onFailure("Request failed, Please try again")
    }
}
