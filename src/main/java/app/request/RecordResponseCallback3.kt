/*
 * Turns a Retrofit result into a signal on a SingleEmitter and so bridges the call into another
 * Single. A 201 with a body is decrypted with RecordResponseType, and the records of a
 * RecordResponse are emitted as the success value. A wrong decrypted type fails with the body's
 * message, or an empty string, and a 401 fails with the fixed text. Other codes fail with the
 * parsed error message or the fixed text.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.Response
import ih.Disposable

class RecordResponseCallback3(private val callback: SingleEmitter<Any>) : SingleObserver<Response<*>> {
    override fun onSuccess(apiResponse: Response<*>) {
        val responseCode = apiResponse.code()
        val baseResponse = apiResponse.body() as BaseResponse?
        if (baseResponse != null && responseCode == 201) {
            val type = RecordResponseType().type
            val decryptedData = baseResponse.getDecryptData(type)
            if (decryptedData is RecordResponse<*>)
                // When records is null, neither onSuccess nor onError is called, so the emitter is
                // left without a signal.
                decryptedData.records?.let { (callback as SingleEmitter<Any>).onSuccess(it) }
            else
                (callback as SingleEmitter<Any>).onError(Throwable(baseResponse.message ?: ""))
        } else if (responseCode == 401) {
            (callback as SingleEmitter<Any>).onError(
                Throwable(
                    "Request failed, Please try again"
                )
            )
        } else {
            // Each failure is wrapped in a new plain Throwable that carries only a message string.
            val errorResponse = apiResponse.errorBody()
            errorResponse?.let {
                val type = RecordErrorResponseType().type
                val jsonObject = try { Gson().fromJson<ErrorResponse>(it.string(), type) } catch (e: Exception) { null }
                (callback as SingleEmitter<Any>).onError(
                    Throwable(
                        jsonObject?.message ?: "Request failed, Please try again"
                    )
                )
            } ?: run {
                (callback as SingleEmitter<Any>).onError(Throwable("Request failed, Please try again"))
            }
        }
    }

    override fun onSubscribe(d: Disposable) {}

    /**
     * The original exception is dropped, and subscribers see only the fixed failure text.
     */
    override fun onError(e: Throwable) {
        (callback as SingleEmitter<Any>).onError(Throwable("Request failed, Please try again"))
    }
}
