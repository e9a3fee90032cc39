/*
 * Interprets a Retrofit response for ProgressCallback, and only HTTP 201 with a non-null
 * BaseResponse body counts as success. A 401 goes to onComplete. Any other code has its error body
 * parsed as ErrorResponse, so the server's message can replace the generic text. Stream errors
 * report the generic failure without the final period.
 */
package app.request

import app.presenter.ProgressCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import disposables.Disposable

class CreatedResponseObserver(private val callback: ProgressCallback) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Response<*>) {
        val code = t.code()
        val result = t.body() as BaseResponse?
        if (result != null && code == 201) {
            callback.onSuccess(result)
        }else if(code == 401){
            callback.onComplete()
        }
        else {
            var errorMessage = "Request failed, Please try again."
            t.errorBody()?.let {
                val type = CreatedErrorResponseType()
                // Unreadable or malformed JSON yields null here instead of throwing, so the
                // generic message is kept. For example, a 400 whose body parses with message "Card
                // expired" reports that text.
                val response: ErrorResponse? = try { Gson().fromJson(it.string(), type.type) } catch (e: Exception) { null }
                response?.run {
                    errorMessage = this.message?:"Request failed, Please try again."
                }
            }
            callback.onFailure(errorMessage)
        }
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
