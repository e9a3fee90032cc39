/*
 * Turns the result of one network call into a single call on a BusinessCallback through its
 * ResponseCallback type. A 200 with a body is decrypted into BusinessData and passed to onSuccess,
 * and a 401 calls onUnauthorized. Any other outcome, including an error signalled to onError,
 * sends either the server's error message or a fixed retry text.
 */
package app.request

import app.presenter.BusinessCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.business.BusinessData
import java.net.HttpURLConnection
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callback.ResponseCallback
import disposable.Disposable

internal class BusinessDataObserver(callback: BusinessCallback) : SingleObserver<Any> {
    private val callback: ResponseCallback = callback

    override fun onSuccess(o: Any) {
        // The emitted value must be a retrofit Response. Its body is read as a BaseResponse and
        // may be null, as it is for error statuses.
        val response = o as Response<*>
        val code = response.code()
        val baseResponse = response.body() as BaseResponse?
        val callback = this.callback
        // Only status 200 with a body counts as success. A 200 with a null body, a 201, or any
        // code other than 401 falls through to the final error branch.
        if (baseResponse != null && code == 200) {
            val type1 = BusinessDataToken()
            // The token tells getDecryptData which type to build. If the result is not
            // BusinessData, for example null, the caller gets the retry text instead.
            val decryptData = baseResponse.getDecryptData(type1.type)
            if (decryptData is BusinessData) {
                val businessData = decryptData
                callback.onSuccess(businessData)
            } else {
                callback.onError("Request failed, Please try again")
            }


        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            callback.onUnauthorized()
        } else {
            val errorBody = response.errorBody()
            var errorMessage: String?
            if (errorBody != null) {
                val e = ErrorResponseTypeD4()
                var error = try {
                    // Reading the body sits inside the try as well, so an I/O or parse failure of
                    // any Exception kind leaves error null and ends in the fallback text.
                    Gson().fromJson<ErrorResponse>(errorBody.string(), e.type)
                } catch (ex: Exception) {
                    null
                }
                if (error != null) {
                    errorMessage = error.message
                    if (errorMessage == null) {
                        errorMessage = "Request failed, Please try again"
                    }
                } else {
                    errorMessage = "Request failed, Please try again"
                }
            } else {
                errorMessage = "Request failed, Please try again"
            }
            callback.onError(errorMessage)
        }
    }

    /**
     * The Throwable is never passed to the caller; every upstream failure becomes the same fixed
     * text.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {
    }
}
