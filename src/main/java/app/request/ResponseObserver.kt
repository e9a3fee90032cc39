/*
 * Passes a 201 BaseResponse body whole to onSuccess and calls onComplete on 401. Any other case
 * sends onFailure the message parsed from the error body with AccountErrorType's type.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class ResponseObserver(private val view: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        val data = t.body() as BaseResponse?
        if (data != null && status == 201) {
            view.onSuccess(data)
        } else if (status == 401) {
            view.onComplete()
        } else {
            val errorBody = t.errorBody()
            val message =
                if (errorBody != null)
                    (try { Gson().fromJson<Any?>(errorBody.string(), AccountErrorType().type) as ErrorResponse? } catch (e: Exception) { null })?.message ?: "Request failed, Please try again."
                else
                    "Request failed, Please try again."

            view.onFailure(message)
        }
    }

    override fun onError(e: Throwable) {
        view.onFailure("Request failed, Please try again")
    }
}
