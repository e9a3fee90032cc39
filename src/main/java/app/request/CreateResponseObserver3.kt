/*
 * Maps one network result onto a ProfileUpdateCallback. Success means status 201 with a body, and
 * the raw BaseResponse is passed on without decryption. A 401 triggers onUnauthorized, and any
 * other status reports the server's error message or a fixed retry text ending in a period. An
 * error signalled to onError becomes the same text without the period.
 */
package app.request

import app.presenter.ProfileUpdateCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import java.net.HttpURLConnection
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callback.ResponseCallback
import disposable.Disposable

internal class CreateResponseObserver3(callback: ProfileUpdateCallback) : SingleObserver<Any> {
    private val callback: ResponseCallback = callback

    override fun onSuccess(o: Any) {
        val response = o as Response<*>
        val code = response.code()
        val baseResponse = response.body() as BaseResponse?
        val callback = this.callback
        // A 200 is not success here. A 200 with a body goes to the error branch, where Retrofit's
        // errorBody is null for a 2xx, so the fallback text is sent.
        if (baseResponse != null && code == 201) {

            callback.onSuccess(baseResponse)


        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            callback.onUnauthorized()
        } else {
            val errorBody = response.errorBody()
            var errorMessage: String?
            if (errorBody != null) {
                val type = ErrorResponseTokenD()
                // Any exception from reading or parsing the body, including I/O, leaves error
                // null.
                var error = try { Gson().fromJson<ErrorResponse>(errorBody.string(), type.type) } catch (e: Exception) { null }
                if (error != null) {
                    errorMessage = error.message
                    if (errorMessage == null) {
                        errorMessage = "Request failed, Please try again."
                    }
                } else {
                    errorMessage = "Request failed, Please try again."
                }
            } else {
                errorMessage = "Request failed, Please try again."
            }
            callback.onError(errorMessage)

        }
    }

    override fun onSubscribe(d: Disposable) {}
    /**
     * This text has no trailing period, unlike the fallbacks in onSuccess, so callers comparing
     * strings see two variants.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
