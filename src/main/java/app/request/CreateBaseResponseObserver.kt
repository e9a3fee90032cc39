/*
 * Turns the outcome of a single RxJava request into calls on a ResetPasswordCallback. Only a 201
 * status with a non-null body counts as success. Any other response has its error body parsed with
 * Gson for a message, and a transport failure reaches onError with a fixed text.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.presenter.ResetPasswordCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class CreateBaseResponseObserver(
    private val callback: ResetPasswordCallback
) : SingleObserver<Response<BaseResponse>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Unable to  process request.")
    }

    override fun onSuccess(t: Response<BaseResponse>) {
        val responseCode = t.code()
        val successBody = t.body()
        // A 200 with a body still goes to the error branch, because only 201 is accepted here.
        if (successBody != null && responseCode == 201) {
            callback.onSuccess(successBody)
        } else {
            // A missing error body, bad JSON or a null parse all fall back to the fixed text, so
            // onError never gets a null message.
            val errorResponse = t.errorBody()?.let {
                val errorBodyType = object : TypeToken<ErrorResponse>() {}.type
                try { Gson().fromJson(
                    it.string(),
                    errorBodyType
                ) as ErrorResponse? } catch (e: Exception) { null }
            }
            callback.onError(
                errorResponse?.message ?: "Unable to  process request."
            )
        }
    }
}
