/*
 * Turns one network result into a single RecordListCallback3 call. A 200 with a body is decrypted
 * using BusinessVoucherListResponseType's type and, if the result is a RecordResponseList, handed
 * to onSuccess. A 401 calls onUnauthorized. Anything else sends the parsed server error message or
 * a fixed retry text, and an error signalled to onError sends that text as well.
 */
package app.request

import app.presenter.RecordListCallback3
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import java.net.HttpURLConnection
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callback.ResponseCallback
import disposable.Disposable

internal class RecordListObserver2(callback: RecordListCallback3) : SingleObserver<Any> {
    private val callback: ResponseCallback = callback

    override fun onSuccess(o: Any) {
        val response = o as Response<*>
        val code = response.code()
        val baseResponse = response.body() as BaseResponse?
        val callback = this.callback
        if (baseResponse != null && code == 200) {
            val type = BusinessVoucherListResponseType()
            val decryptData = baseResponse.getDecryptData(type.type)
            // The check accepts a RecordResponseList of any element type, so elements are not
            // verified here. A null or other result goes to onError.
            if (decryptData is RecordResponseList<*>) {
                val recordList = decryptData
                callback.onSuccess(recordList)

            } else {
                callback.onError("Request failed, Please try again")
            }

        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            callback.onUnauthorized()
        } else {

            val errorBody = response.errorBody()
            var errorMessage: String?
            if (errorBody != null) {
                val e = ServiceErrorTokenB()
                // Reading the body is inside the try, so an I/O failure or malformed JSON both
                // leave error null and produce the fallback text.
                var error = try { Gson().fromJson<ErrorResponse>(errorBody.string(), e.type) } catch (e: Exception) { null }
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
     * The Throwable is discarded; the caller only sees the fixed text.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

    override fun onSubscribe(d: Disposable) {
    }
}
