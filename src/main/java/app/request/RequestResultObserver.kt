/*
 * Reduces one network result to a message and a status code passed to a LoginResponseAction used
 * as a function of String and Int. Success is normalised to 200, and unauthorized stays 401 with
 * an empty message. Every other outcome, including an error signalled to onError, is reported as
 * 400 with the server's message or a retry text.
 */
package app.request

import app.presenter.LoginResponseAction
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import java.net.HttpURLConnection
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import disposable.Disposable

internal class RequestResultObserver(callback: LoginResponseAction) : SingleObserver<Any> {
    /**
     * The action is stored and called as a (String, Int) -> Any? function, and its return value is
     * ignored.
     */
    private val callback: (String, Int) -> Any? = callback
    override fun onSuccess(o: Any) {
        val response = o as Response<*>
        val code = response.code()
        val body = response.body() as BaseResponse?
        var callback: (String, Int) -> Any? = this.callback
        var message: String?
        var responseCode: Int

        // A 201 with a body is reported as 200. For example, a body with a null message yields the
        // pair "" and 200, so the caller never sees 201.
        if (body != null && code == 201) {

            message = body.message ?: ""
            responseCode = 200
            callback(message, responseCode)
        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {


            message = ""
            responseCode = HttpURLConnection.HTTP_UNAUTHORIZED
            callback(message, responseCode)
        } else {

            // Any other status, such as 404 or 500, is flattened to 400, so the original code is
            // not passed on.
            responseCode = HttpURLConnection.HTTP_BAD_REQUEST
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val type = ErrorResponseTokenE()
                // A read or parse exception of any kind leaves errorResponse null.
                var errorResponse = try { Gson().fromJson<ErrorResponse>(errorBody.string(), type.type) } catch (e: Exception) { null }
                if (errorResponse != null) {
                    message = errorResponse.message
                    if (message == null) {
                        message = "Request failed, Please try again."
                    }
                } else {
                    message = "Request failed, Please try again."
                }
            } else {
                // This fallback has no trailing period, unlike the text used when an error body
                // exists but cannot be parsed.
                message = "Request failed, Please try again"
            }
            callback(message, responseCode)

        }
    }

    override fun onSubscribe(d: Disposable) {}
    /**
     * Upstream failures are reported with the same 400 code as server-side errors.
     */
    override fun onError(e: Throwable) {
        var message = "Request failed, Please try again"
        var responseCode = HttpURLConnection.HTTP_BAD_REQUEST

        callback(message, responseCode)
    }
}
