/*
 * Handles a change-password response for a ChangePasswordCallback. A BaseResponse body with status
 * 201 goes to onSuccess. Every other status, 401 included, goes to onError. That message comes
 * from the ErrorResponse parsed with ChangePasswordErrorType, or from the fallback "Unable to
 * process request". Stream errors report that fallback as well.
 */
package app.request

import app.presenter.ChangePasswordCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

class SimpleResponseCallback(private val callback: ChangePasswordCallback) : SingleObserver<Any> {

    override fun onSuccess(data: Any) {
        val retData = data as Response<*>
        val retCode = retData.code()
        val simpleData = retData.body() as? BaseResponse
        if(simpleData != null && retCode == 201){
            callback.onSuccess(simpleData)
        }else{
            // A missing error body, a parse exception or a null message all yield the fallback.
            val message = retData.errorBody()?.let { errorBody ->
                val errorData = try { Gson().fromJson<ErrorResponse>(errorBody.string(), ChangePasswordErrorType().type) } catch (e: Exception) { null }
                errorData?.message?: "Unable to  process request."
            } ?: "Unable to  process request."
            callback.onError(message)
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Unable to process request.")
    }

}
