/*
 * Turns a Retrofit response into a FinishCallback outcome. A 201 with a body passes that body's
 * message string, and a 401 calls onUnauthorized. Other codes send an error text, parsed from the
 * error body when possible.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.FinishCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class MessageResponseObserver3(
    callback: FinishCallback
) : SingleObserver<Response<BaseResponse>> {

    /**
     * Stored under the ResponseCallback type, which FinishCallback must extend for this assignment
     * to compile.
     */
    private val callback: ResponseCallback = callback

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Response<BaseResponse>) {
        val resCode = t.code()
        val statusBaseResponse = t.body() as BaseResponse?
        if (statusBaseResponse != null && resCode == 201) { // created status
            // A null message is sent as an empty string, so onSuccess never receives null here.
            callback.onSuccess(statusBaseResponse.message ?: "")
        } else if (resCode == 401) {
            callback.onUnauthorized()
        } else {
            var result = "Request failed, Please try again"
            val responseBody = t.errorBody()
            if (responseBody != null) {
                val parser = Gson()
                val typeToken = object : TypeToken<ErrorResponse>() {}
                // Any read or parse failure yields null, which leaves the default text in place.
                val errResp: ErrorResponse? = try { parser.fromJson(
                    responseBody.string(), typeToken.type
                ) } catch (e: Exception) { null }
                if (errResp != null) {
                    result = errResp.message ?: result
                }
                callback.onError(result)
            } else {
                callback.onError(result)
            }
        }
    }

    /**
     * Transport or conversion failures report the fixed default text.
     */
    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
