/*
 * Turns a Retrofit response into ResponseCallback calls. A 201 with a BaseResponse body reports
 * its message, or an empty string, and a 401 calls onComplete. Any other case reports a message
 * parsed from the error body, falling back to a fixed retry text.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class MessageResponseObserver(private val view: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Response<*>) {
        val status = t.code()
        // The cast throws if the body is some other type; a null body falls through to the error
        // branch even on status 201.
        val data = t.body() as BaseResponse?
        if (data != null && status == 201) {
            view.onSuccess(data.message ?: "")
        } else if (status == 401) {
            view.onComplete()
        } else {
            val errorBody = t.errorBody()
            val message =
                if (errorBody != null)
                    (try { Gson().fromJson<Any?>(errorBody.string(), VoucherErrorType().type) as ErrorResponse? } catch (e: Exception) { null })?.message ?: "Request failed, Please try again"
                else
                    "Request failed, Please try again"

            view.onFailure(message)
        }
    }

    /**
     * Transport failures skip parsing and always use the fixed text.
     */
    override fun onError(e: Throwable) {
        view.onFailure("Request failed, Please try again")
    }
}
