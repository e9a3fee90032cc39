/*
 * Routes one emitted response to a ResponseCallback after decoding a 201 body into a
 * RecordResponse of PurchaseRequestKey. Only the decoded records go to onSuccess, and a body that
 * decodes to anything else becomes an error. Code 401 goes to onUnauthorized, and other failures
 * report the error body's message or a fixed text.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.giftcard.PurchaseRequestKey
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.google.gson.reflect.TypeToken
import ef.ResponseCallback
import rp.b0_2

class RecordObserver(private val callback: ResponseCallback): SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.code()

        (response.body() as BaseResponse?).let {
            // Only 201 with a body enters decoding, so a 200 falls to the later checks.
            if (it != null && code == 201) {
                val cls = object : TypeToken<RecordResponse<PurchaseRequestKey?>>() {}.type
                val data =  it.getDecryptData(cls)

                if (data is RecordResponse<*>) {
                    // When records is null, neither onSuccess nor onError is called.
                    data.records?.let { it1 -> callback.onSuccess(it1) }
                } else {
                    callback.onError("Request failed, Please try again")
                }

                return
            }
        }

        if (code == 401)
            return callback.onUnauthorized()

        val errorMessage = response.errorBody()?.let {
            val gson = Gson()
            val type = object : TypeToken<ErrorResponse>() {}.type
            // A read or parse failure becomes null, so the fixed message takes over.
            val errorRespone: ErrorResponse? = try { gson.fromJson(it.string(), type) } catch (e: Exception) { null }
            errorRespone?.message ?: "Request failed, Please try again"
        }?: "Request failed, Please try again"

        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
