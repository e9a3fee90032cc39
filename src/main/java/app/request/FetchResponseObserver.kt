/*
 * Routes a Retrofit response from an RxJava Single to a ResponseCallback. A 200 with a body
 * reports success and a 401 reports completion. Anything else reports the error body's message, or
 * a fallback when that is missing or unreadable. Stream errors use a fallback that differs only by
 * its missing final period.
 */
package app.request

import app.presenter.LogoutDeviceCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response
import ef.ResponseCallback

class FetchResponseObserver(callback: LogoutDeviceCallback) : SingleObserver<Response<*>> {
    /**
     * LogoutDeviceCallback must be a ResponseCallback subtype for this to compile.
     */
    private val callback: ResponseCallback = callback

    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(response: Response<*>) {
        val baseResponse = response.body() as BaseResponse?
        val statusCode = response.code()

        when {
            // Only 200 counts; a 201 or a null body goes to the error branch.
            baseResponse != null && statusCode == 200 -> callback.onSuccess(baseResponse)
            statusCode == 401 -> callback.onComplete()
            else -> {
                val errorMessage = response.errorBody()?.let {
                    // Exceptions from reading or parsing the body become null, which selects the
                    // fallback.
                    try { Gson().fromJson<ErrorResponse>(it.string(), GenericErrorType().type)?.message } catch (e: Exception) { null }
                } ?: "Request failed, Please try again."
                callback.onError(errorMessage)
            }
        }
    }

    override fun onError(t: Throwable) = callback.onError("Request failed, Please try again")
}
