/*
 * Reports the outcome of one registration call to a SignUpCallback through its AuthView type. Only
 * status 201 with a body counts as success, and the raw BaseResponse is passed on. There is no
 * separate 401 case, so unauthorized responses take the error path. Failures send the server's
 * message or a registration-specific fallback text.
 */
package app.request

import app.presenter.SignUpCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callback.AuthView
import disposable.Disposable

internal class RegistrationObserver(callback: SignUpCallback) : SingleObserver<Any> {
    private val callback: AuthView = callback
    override fun onSuccess(o: Any) {
        val response = o as Response<*>
        val code = response.code()
        val baseResponse = response.body() as BaseResponse?
        val callback = this.callback
        // A 401 whose error body parses to an ErrorResponse with a message reports that message
        // through onError, just like a 400 would.
        if (baseResponse != null && code == 201) {
            callback.onSuccess(baseResponse)
        } else {
            val errorBody = response.errorBody()
            var errorMessage: String?
            if (errorBody != null) {
                val e = ErrorResponseTokenC()
                // Any exception while reading or parsing leaves error null and selects the
                // fallback text.
                var error = try { Gson().fromJson<ErrorResponse>(errorBody.string(), e.type) } catch (e: Exception) { null }
                if (error != null) {
                    errorMessage = error.message
                    if (errorMessage == null) {
                        errorMessage = "Registration request failed, Please try again."
                    }
                } else {
                    errorMessage = "Registration request failed, Please try again."
                }
            } else {
                errorMessage = "Registration request failed, Please try again."
            }


            callback.onError(errorMessage)
        }
    }

    /**
     * Upstream failures are reported with the same registration text used for unparseable error
     * bodies.
     */
    override fun onError(e: Throwable) {
        callback.onError("Registration request failed, Please try again.")
    }

    override fun onSubscribe(d: Disposable) {}
}
